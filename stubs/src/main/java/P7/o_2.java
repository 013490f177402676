// Stands in for Room's SharedSQLiteStatement of the work tag table (obfuscated name), bound to its
// database.
package P7;

public class o_2 {
  public final Object a;
  public final int kind;

  public o_2(Object database, int kind) {
    this.a = database;
    this.kind = kind;
  }
}

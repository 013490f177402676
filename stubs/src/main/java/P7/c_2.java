// Stands in for Room's EntityInsertionAdapter of the work tag table (obfuscated name), bound to its
// database.
package P7;

public class c_2 {
  public final Object a;
  public final int kind;

  public c_2(Object database, int kind) {
    this.a = database;
    this.kind = kind;
  }
}

// Stands in for a three-part number (obfuscated name): a, b and c, from the most significant.
package I1;

public final class f_2 {
  public final int a;
  public final int b;
  public final int c;

  public f_2(int a, int b, int c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}

// Stands in for Glide's Util (obfuscated name): a = the hex digits, b = the shared buffer a
// SHA-256 digest is written into as hex.
package J2;

public final class o_2 {
  public static final char[] a = "0123456789abcdef".toCharArray();
  public static final char[] b = new char[64];

  private o_2() {
  }
}

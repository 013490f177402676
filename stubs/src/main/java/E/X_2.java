// Stands in for CameraX's PreviewConfig (obfuscated): a holds the options it was made from.
package E;

public class X_2 {
  public final Object a;

  public X_2(Object options) {
    this.a = options;
  }
}

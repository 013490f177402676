// Stands in for CameraX's ImageInfo holder (obfuscated name): keeps the image info of a wrapped
// image.
package I;

public class b_2 {
  public final O.d_2 a;

  public b_2(O.d_2 info) {
    this.a = info;
  }
}

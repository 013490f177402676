// Stands in for CameraX's image output config keys (obfuscated): b is the lens facing, c the
// target aspect ratio.
package E;

public final class H_2 {
  public static final String b = "camerax.core.camera.lensFacing";
  public static final String c = "camerax.core.imageOutput.targetAspectRatio";

  private H_2() {}
}

// Stands in for CameraX's LensFacingCameraFilter (obfuscated): a is the lens facing
// (0 front, 1 back).
package E;

public class N_2 {
  public final int a;

  public N_2(int lensFacing) {
    this.a = lensFacing;
  }
}

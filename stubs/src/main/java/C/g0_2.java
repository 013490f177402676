// Stands in for CameraX's SurfaceRequest.RequestCancelledException (obfuscated name).
package C;

public class g0_2 extends RuntimeException {
  public g0_2(String message) {
    super(message);
  }
}

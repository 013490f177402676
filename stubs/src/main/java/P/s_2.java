// Stands in for CameraX's TextureViewImplementation surface-release callback (obfuscated name):
// a is the implementation, whose j is the SurfaceTexture kept for release.
package P;

public final class s_2 {
  public final Impl a;

  public s_2(Impl implementation) {
    this.a = implementation;
  }

  public static class Impl {
    public android.graphics.SurfaceTexture j;
  }
}

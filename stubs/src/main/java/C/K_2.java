// Stands in for CameraX's ImageProxy (obfuscated name): U = getImageInfo.
package C;

public interface K_2 extends AutoCloseable {
  int getWidth();

  int getHeight();

  O.d_2 U();

  @Override
  void close();
}

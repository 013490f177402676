// Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener (obfuscated name).
package E;

public interface L_2 {
  void a(M_2 reader);
}

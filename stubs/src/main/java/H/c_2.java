// Stands in for CameraX's FutureCallback (obfuscated name): Guava's FutureCallback.
package H;

public interface c_2<V> extends com.google.common.util.concurrent.FutureCallback<V> {
}

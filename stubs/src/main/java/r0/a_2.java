// Stands in for androidx.core.util.Consumer (obfuscated name).
package r0;

public interface a_2<T> {
  void accept(T value);
}

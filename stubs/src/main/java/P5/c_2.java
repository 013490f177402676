// Stands in for kotlin.Lazy (obfuscated name): getValue = the value, made on first use.
package P5;

public interface c_2<T> {
    T getValue();
}

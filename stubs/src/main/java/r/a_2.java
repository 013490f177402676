// Stands in for androidx.arch.core.util.Function (obfuscated name): apply, also called apply_2.
package r;

public interface a_2 {
  Object apply(Object input);

  default Object apply_2(Object input) {
    return apply(input);
  }
}

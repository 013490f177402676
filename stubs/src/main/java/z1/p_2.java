// Stands in for a callback (obfuscated name) run on a list adapter and one of its holders.
package z1;

public interface p_2 {
  void c(o_2 adapter, q_2 holder);
}

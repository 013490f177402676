// Stands in for androidx.core.util.Pools.Pool (obfuscated name): p = acquire, h = release.
package P7;

public interface S_2 {
  Object p();

  boolean h(Object instance);
}

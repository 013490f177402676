// Stands in for Glide's FactoryPools (obfuscated name): a = threadSafe, a synchronized pool of at
// most size instances that makes new ones with the factory when empty.
package K2;

import androidx.core.util.Pools;

public final class d_2 {
  private d_2() {
  }

  public static P7.S_2 a(int size, final l5.a_2 factory) {
    final Pools.SynchronizedPool<Object> pool = new Pools.SynchronizedPool<>(size);
    return new P7.S_2() {
      @Override
      public Object p() {
        Object instance = pool.acquire();
        return instance != null ? instance : factory.a();
      }

      @Override
      public boolean h(Object instance) {
        if (instance instanceof s2.g_2) {
          ((s2.g_2) instance).a.reset();
        }
        return pool.release(instance);
      }
    };
  }
}

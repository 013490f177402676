// Stands in for androidx.core.util.Pools.SimplePool (obfuscated name).
package V;

import androidx.core.util.Pools;

public class d_2<T> extends Pools.SimplePool<T> {
    public d_2(int maxPoolSize) {
        super(maxPoolSize);
    }
}

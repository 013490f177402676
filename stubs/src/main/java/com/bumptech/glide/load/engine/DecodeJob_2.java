// Stands in for the construction of Glide's DecodeJob (package-private) from outside its package:
// a new job with the stand-in disk cache provider (F5.L_2) and job pool (P7.S_2).
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;

public final class DecodeJob_2 {
    private DecodeJob_2() {}

    public static Object create(final F5.L_2 diskCacheProvider, final P7.S_2 pool) {
        return new DecodeJob<>(diskCacheProvider::getDiskCache, new Pools.Pool<DecodeJob<?>>() {
            @Override
            public DecodeJob<?> acquire() {
                return (DecodeJob<?>) pool.p();
            }

            @Override
            public boolean release(DecodeJob<?> instance) {
                return pool.h(instance);
            }
        });
    }
}

// Stands in for Glide's DecodeJob constructor (obfuscated name): a new decode job with the given
// disk cache provider and the pool it returns to.
package q2

fun j_2(diskCacheProvider: F5.L_2, pool: P7.S_2): Any =
    com.bumptech.glide.load.engine.DecodeJob_2.create(diskCacheProvider, pool)

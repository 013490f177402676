package pool

// The pool of byte and int arrays the stream encoder borrows buffers from: Glide's ArrayPool.
typealias SizedArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

package app.key

// Glide's cache key, encoder and options, under the names the disk cache gives them.
typealias CacheKey = com.bumptech.glide.load.Key
typealias Encoder = com.bumptech.glide.load.Encoder<Any?>
typealias Options = com.bumptech.glide.load.Options

package encoding

// The options a cache write is made with (the image loader's own class).
typealias EncodeOptions = com.bumptech.glide.load.Options

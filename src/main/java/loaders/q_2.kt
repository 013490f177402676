package loaders

/** Glide's ModelLoader under its obfuscated name: the Loader the loader factories build. */
typealias q_2 = Loader

package loaders

/** Glide's ModelLoaderFactory under its obfuscated name: o builds the loader, as createDecoder does. */
interface r_2 : LoaderFactory {
    fun o(adapter: u2.w_2): q_2

    override fun createDecoder(source: MultiLoaderFactory): Loader = o(source)
}

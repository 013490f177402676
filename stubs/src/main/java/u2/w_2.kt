// Stands in for Glide's MultiModelLoaderFactory (obfuscated name), the served class.
package u2

typealias w_2 = com.bumptech.glide.load.model.MultiModelLoaderFactory

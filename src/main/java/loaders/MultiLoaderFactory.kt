package loaders

typealias MultiLoaderFactory = com.bumptech.glide.load.model.MultiModelLoaderFactory

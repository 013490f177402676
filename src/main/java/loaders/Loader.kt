package loaders

typealias Loader = com.bumptech.glide.load.model.ModelLoader<*, *>

package loaders

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache

/** Glide's ModelCache of GlideUrls under its obfuscated name: the cache the url loader factory hands on. */
typealias A_2 = ModelCache<GlideUrl, GlideUrl>

// Stands in for Glide's HttpGlideUrlLoader (obfuscated name), the served class: built from the
// factory's ModelCache; kind is the merged-class kind the caller passes and picks nothing here.
package u2

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader

class c_2(modelCache: ModelCache<GlideUrl, GlideUrl>, val kind: Int) : HttpGlideUrlLoader(modelCache)

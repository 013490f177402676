package loaders

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UnitModelLoader

/** The loader that hands a Uri on as its own data (Glide's UnitModelLoader). */
object PassthroughLoader {
    @JvmField
    val INSTANCE: ModelLoader<Uri, Uri> = UnitModelLoader.getInstance()
}

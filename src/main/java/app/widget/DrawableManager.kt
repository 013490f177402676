package app.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ResourceManagerInternal

/** The shared drawable manager; its resource manager loads drawables through appcompat. */
class DrawableManager private constructor() {
    @JvmField
    val resourceManager = ResourceManager()

    class ResourceManager {
        /** With failIfNotKnown, an unknown resource id throws Resources.NotFoundException. */
        fun getDrawable(context: Context, resId: Int, failIfNotKnown: Boolean): Drawable? {
            val drawable = ResourceManagerInternal.get().getDrawable(context, resId)
            if (drawable == null && failIfNotKnown) {
                return context.resources.getDrawable(resId, context.theme)
            }
            return drawable
        }
    }

    companion object {
        private val INSTANCE = DrawableManager()

        @JvmStatic
        fun get(): DrawableManager = INSTANCE
    }
}

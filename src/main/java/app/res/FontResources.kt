package app.res

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.widget.FontCallback

/** Loads font resources with the core library's ResourcesCompat. */
object FontResources {
    /** The callback, if any, is told the outcome; null when the font can't be loaded now. */
    @JvmStatic
    fun loadFont(
        context: Context,
        resId: Int,
        value: TypedValue,
        style: Int,
        callback: FontCallback?,
        isRequestFromLayoutInflator: Boolean,
        isCachedOnly: Boolean
    ): Typeface? = if (isCachedOnly) {
        ResourcesCompat.getCachedFont(context, resId)
    } else {
        ResourcesCompat.getFont(context, resId, value, style, callback)
    }
}

package fonts

import android.content.Context

/** Loads the emoji font on a background thread, for [context]. */
class BackgroundFontLoader(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}

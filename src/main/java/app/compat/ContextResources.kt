package app.compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

/** Resource lookups through a context, with appcompat's compatibility loading. */
object ContextResources {
    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList? =
        AppCompatResources.getColorStateList(context, resId)
}

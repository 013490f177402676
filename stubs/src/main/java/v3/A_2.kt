// Stands in for material's WindowUtils (obfuscated name): g = getCurrentWindowBounds.
package v3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import com.google.android.material.internal.WindowUtils

object A_2 {
    @SuppressLint("RestrictedApi")
    @JvmStatic
    fun g(context: Context): Rect = WindowUtils.getCurrentWindowBounds(context)
}

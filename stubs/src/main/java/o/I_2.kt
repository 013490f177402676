// Stands in for AppCompatSpinner's API 17 helper (obfuscated name): b = getTextDirection,
// a = getTextAlignment.
package o

import android.view.View

object I_2 {
    @JvmStatic
    fun b(view: View): Int = view.textDirection

    @JvmStatic
    fun a(view: View): Int = view.textAlignment
}

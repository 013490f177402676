// Stands in for appcompat's StandardMenuPopup (obfuscated name and members): Z the window showing
// the menu, g0 the anchor it was shown from; b = isShowing, dismiss closes the window.
package n

import android.content.Context
import android.view.View

open class C_2(context: Context) {
    @JvmField
    val Z = o.N_2(context)

    @JvmField
    var g0: View? = null

    fun b(): Boolean = Z.isShowing

    fun dismiss() = Z.dismiss()
}

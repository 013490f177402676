// Stands in for appcompat's CascadingMenuPopup (obfuscated name and members): Z the menus shown,
// one window each (n.d_2), X the handler that hover work is posted on, i0 the anchor they were
// shown from; b = isShowing, dismiss closes every window.
package n

import android.os.Handler
import android.os.Looper
import android.view.View

open class e_2 {
    @JvmField
    val X = Handler(Looper.getMainLooper())

    @JvmField
    val Z: MutableList<d_2> = ArrayList()

    @JvmField
    var i0: View? = null

    fun b(): Boolean = Z.isNotEmpty() && Z[0].a.isShowing

    fun dismiss() {
        for (info in Z.toList()) {
            info.a.dismiss()
        }
        Z.clear()
    }
}

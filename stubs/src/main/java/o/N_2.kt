// Stands in for appcompat's ListPopupWindow as its menu and spinner popups use it (obfuscated name
// and members): f = show, b = isShowing, r0 = whether it is modal, A0 = the anchor, y0 = the rect
// the anchor's visible part is read into, s = computeContentWidth (the anchor's width here), m =
// show with the spinner's text direction and alignment.
package o

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.ListPopupWindow

open class N_2(context: Context) : ListPopupWindow(context) {
    @JvmField
    val y0 = Rect()

    val r0: Boolean get() = isModal

    val A0: View get() = anchorView!!

    fun f() = show()

    fun b(): Boolean = isShowing

    fun s() {
        setContentWidth(A0.width)
    }

    fun m(textDirection: Int, textAlignment: Int) {
        show()
        listView?.textDirection = textDirection
        listView?.textAlignment = textAlignment
    }
}

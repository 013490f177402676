// Stands in for com.google.android.material.internal.NavigationMenuPresenter (obfuscated name and
// fields): the state its menu adapter reads, which the served presenter keeps package-private. b
// is the header layout, c the menu, f the inflater; X/Y the subheader text appearance and colour,
// Z the item text appearance, c0 bold active text, d0 the text colour, e0 the icon tint, f0/g0 the
// item background and foreground, h0/i0 the item horizontal and vertical padding, j0 the icon
// padding, k0 the icon size (used when p0 is set), l0/m0 the divider insets, n0/o0 the subheader
// insets, r0 the item max lines, t0 the separator padding and v0 the item click listener. The
// defaults are the served presenter's.
package v3

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuBuilder

class r_2(
    @JvmField val c: MenuBuilder,
    @JvmField val f: LayoutInflater,
    @JvmField val b: LinearLayout,
) {
    @JvmField var X: Int = 0
    @JvmField var Y: ColorStateList? = null
    @JvmField var Z: Int = 0
    @JvmField var c0: Boolean = true
    @JvmField var d0: ColorStateList? = null
    @JvmField var e0: ColorStateList? = null
    @JvmField var f0: Drawable? = null
    @JvmField var g0: Drawable? = null
    @JvmField var h0: Int = 0
    @JvmField var i0: Int = 0
    @JvmField var j0: Int = 0
    @JvmField var k0: Int = 0
    @JvmField var l0: Int = 0
    @JvmField var m0: Int = 0
    @JvmField var n0: Int = 0
    @JvmField var o0: Int = 0
    @JvmField var p0: Boolean = false
    @JvmField var r0: Int = 1
    @JvmField var t0: Int = 0
    @JvmField var v0: View.OnClickListener? = null
}

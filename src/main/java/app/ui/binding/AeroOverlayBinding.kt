/*
 * Holds the overlay's root and its named child views as fields; getRoot hands back the root given
 * at construction, as ViewBinding requires.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the camera level overlay (layout ixdavan_overlay). */
class AeroOverlayBinding(
    @JvmField val rootView: View,
    @JvmField val arrowText: TextView,
    @JvmField val horizonView: View,
    @JvmField val locatorCircle: ImageView,
    @JvmField val locatorFrame: View,
    @JvmField val locatorArrow: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/*
 * Inflates toast_layout and collects its icon, title and description views into one binding; the
 * one-argument inflate calls the three-argument one with no parent and no attaching.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import tech.cybevel.ixdavan.R

/** View binding of the custom toast (layout toast_layout: icon, title, description). */
class ToastLayoutBinding private constructor(
    @JvmField val rootView: View,
    @JvmField val toastIcon: ImageView,
    @JvmField val toastTitle: TextView,
    @JvmField val toastDesc: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ToastLayoutBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToastLayoutBinding {
            // Inflating with attachToRoot false returns the layout's own root, so the lookups
            // below search it; attaching is done separately.
            val root = inflater.inflate(R.layout.toast_layout, parent, false)
            if (attachToParent) parent?.addView(root)
            // A missing id or a view of another type throws here rather than later.
            return ToastLayoutBinding(
                root,
                root.findViewById<View>(R.id.toast_icon) as ImageView,
                root.findViewById<View>(R.id.toast_title) as TextView,
                root.findViewById<View>(R.id.toast_desc) as TextView
            )
        }
    }
}

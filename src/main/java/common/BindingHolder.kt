package common

import android.view.View

/** The views of a screen bound by hand: its root, content, done button and toolbar. */
class BindingHolder(
    @JvmField val root: View,
    @JvmField val content: View,
    @JvmField val appSelectDoneFAB: Any?,
    @JvmField val toolbar: Any?,
    @JvmField val kind: Int
)

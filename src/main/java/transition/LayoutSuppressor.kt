package transition

import android.view.ViewGroup

/** Turns a view group's layout passes off and back on (as during a transition). */
object LayoutSuppressor {

    @JvmStatic
    fun suppressLayout(view: ViewGroup, suppress: Boolean) {
        view.suppressLayout(suppress)
    }
}

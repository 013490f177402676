package app.action

import androidx.recyclerview.widget.RecyclerView
import app.binding.addpage.ViewHelper

/** Kind 1: refreshes the pager's page actions of the ViewHelper target when its adapter's data changes. */
class RefreshAction(@JvmField val target: Any, @JvmField val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        (target as ViewHelper).updateAccessibilityActions()
    }
}

// Stands in for androidx.recyclerview.widget.RecyclerView.OnScrollListener (obfuscated name and members).
package j1

import androidx.recyclerview.widget.RecyclerView

/**
 * Routes both scroll callbacks to a and b, which do nothing unless overridden.
 */
abstract class a0_2 : RecyclerView.OnScrollListener() {
    /** onScrollStateChanged */
    open fun a(recyclerView: RecyclerView, newState: Int) {}

    /** onScrolled */
    open fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = a(recyclerView, newState)
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = b(recyclerView, dx, dy)
}

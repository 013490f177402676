// Stands in for androidx.recyclerview.widget.DiffUtil.Callback (obfuscated name and members);
// e(callback) is DiffUtil.calculateDiff.
package j1

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Maps DiffUtil.Callback's four abstract methods to a, c, k and j; e runs calculateDiff with move
 * detection on.
 */
abstract class n_2 : DiffUtil.Callback() {
    /** areContentsTheSame */
    abstract fun a(oldItemPosition: Int, newItemPosition: Int): Boolean

    /** areItemsTheSame */
    abstract fun c(oldItemPosition: Int, newItemPosition: Int): Boolean

    /** getOldListSize */
    abstract fun k(): Int

    /** getNewListSize */
    abstract fun j(): Int

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = a(oldItemPosition, newItemPosition)
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = c(oldItemPosition, newItemPosition)
    override fun getOldListSize() = k()
    override fun getNewListSize() = j()

    /** DiffUtil.DiffResult */
    class Result(val result: DiffUtil.DiffResult) {
        /** dispatchUpdatesTo */
        fun b(adapter: RecyclerView.Adapter<*>) = result.dispatchUpdatesTo(adapter)
    }

    companion object {
        @JvmStatic
        fun e(callback: n_2): Result = Result(DiffUtil.calculateDiff(callback))
    }
}

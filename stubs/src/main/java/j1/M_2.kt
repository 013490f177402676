// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter (obfuscated name and members):
// the obfuscated callbacks are the real ones under other names.
package j1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class M_2 : RecyclerView.Adapter<m0>() {

    /** the adapter's observers, notified of ranges */
    @JvmField
    val a = Observable(this)

    /** getItemCount */
    abstract fun c(): Int

    /** getItemId */
    open fun d(position: Int): Long = RecyclerView.NO_ID

    /** getItemViewType */
    open fun e(position: Int): Int = 0

    /** findRelativeAdapterPositionIn */
    open fun b(adapter: M_2, viewHolder: m0, localPosition: Int): Int =
        if (adapter === this) localPosition else RecyclerView.NO_POSITION

    /** onAttachedToRecyclerView */
    open fun n(recyclerView: RecyclerView) {}

    /** onBindViewHolder */
    abstract fun o(holder: m0, position: Int)

    /** onCreateViewHolder */
    abstract fun q(parent: RecyclerView, viewType: Int): m0?

    /** onDetachedFromRecyclerView */
    open fun r(recyclerView: RecyclerView) {}

    /** onFailedToRecycleView */
    open fun s(holder: m0): Boolean = false

    /** onViewAttachedToWindow */
    open fun t(holder: m0) {}

    /** onViewDetachedFromWindow */
    open fun u(holder: m0) {}

    /** onViewRecycled */
    open fun v(holder: m0) {}

    /** notifyItemRangeChanged */
    fun j(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)

    /** notifyItemRangeInserted */
    fun k(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)

    /** notifyItemRangeRemoved */
    fun l(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)

    override fun getItemCount(): Int = c()
    override fun getItemId(position: Int): Long = d(position)
    override fun getItemViewType(position: Int): Int = e(position)
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = n(recyclerView)
    override fun onBindViewHolder(holder: m0, position: Int) = o(holder, position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): m0 = q(parent as RecyclerView, viewType)!!
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = r(recyclerView)
    override fun onFailedToRecycleView(holder: m0): Boolean = s(holder)
    override fun onViewAttachedToWindow(holder: m0) = t(holder)
    override fun onViewDetachedFromWindow(holder: m0) = u(holder)
    override fun onViewRecycled(holder: m0) = v(holder)

    class Observable(private val adapter: M_2) {
        /** notifyItemRangeChanged with a payload */
        fun d(positionStart: Int, itemCount: Int, payload: Any?) =
            adapter.notifyItemRangeChanged(positionStart, itemCount, payload)
    }
}

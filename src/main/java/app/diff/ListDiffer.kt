package app.diff

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** Computes a list diff and hands its changes to an adapter. */
object ListDiffer {
    class Result(private val result: DiffUtil.DiffResult) {
        fun dispatchTo(adapter: RecyclerView.Adapter<*>) = result.dispatchUpdatesTo(adapter)
    }

    @JvmStatic
    fun calculate(callback: DiffUtil.Callback): Result = Result(DiffUtil.calculateDiff(callback))
}

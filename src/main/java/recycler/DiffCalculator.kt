package recycler

import androidx.recyclerview.widget.DiffUtil

object DiffCalculator {

    /** The updates that turn the callback's old list into its new one. */
    @JvmStatic
    fun calculateDiff(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)
}

// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder (obfuscated name and members).
package j1

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class m0(view: View) : RecyclerView.ViewHolder(view) {
    /** itemView */
    @JvmField
    val a: View = view

    /** the item view type */
    val f: Int get() = itemViewType

    /** getAdapterPosition */
    @Suppress("DEPRECATION")
    fun c(): Int = adapterPosition

    /** getLayoutPosition */
    fun d(): Int = layoutPosition
}

package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Base adapter of the picker lists: rows are made for the RecyclerView they go in. */
abstract class UserListAdapter : RecyclerView.Adapter<ItemHolder>() {
    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ItemHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)
}

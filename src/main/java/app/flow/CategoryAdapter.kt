package app.flow

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A paging adapter whose subclasses create their rows for the RecyclerView they go in. */
abstract class CategoryAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)

    /** withLoadStateFooter for a footer that is a plain adapter: the list followed by the footer. */
    fun withLoadStateFooter(footer: RecyclerView.Adapter<*>): androidx.recyclerview.widget.ConcatAdapter =
        androidx.recyclerview.widget.ConcatAdapter(this, footer as RecyclerView.Adapter<RecyclerView.ViewHolder>)
}

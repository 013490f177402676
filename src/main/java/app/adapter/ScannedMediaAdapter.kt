/*
 * Shows a mixed list: String entries become title rows, Date entries become date headers, and any
 * other entry is drawn as a ScannedMedia page thumbnail. Each thumbnail shows its index in
 * selectedItems. Its click goes to SelectionClickListener kind 1, which edits selectedItems and
 * notifies rows with ItemSelectedPayload or ItemDeselectedPayload. The payload overload then
 * updates just that index rather than rebinding the row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AccessibilityAction
import app.imagepicker.ItemDeselectedPayload
import app.imagepicker.ItemSelectedPayload
import app.ui.binding.PageThumbBinding
import app.ui.binding.RelativeDateBinding
import app.ui.binding.TitleBinding
import utils.AeroUtils
import tech.cybevel.ixdavan.db.entity.ScannedMedia
import java.util.ArrayList
import java.util.Date

class ScannedMediaAdapter(val listener: AccessibilityAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selectedItems: ArrayList<ScannedMedia> = ArrayList()
    var itemList: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int = itemList.size

    /**
     * These view type numbers must match the branches of onCreateViewHolder; an entry that is
     * neither String nor Date gets type 2.
     */
    override fun getItemViewType(position: Int): Int = when {
        itemList[position] is String -> 0
        itemList[position] is Date -> 1
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> (holder as IconViewHolder).binding.setTitle(itemList[position] as String)
            1 -> (holder as DateHolder).binding.setDate(itemList[position] as Date)
            2 -> {
                val pageHolder = holder as ScannedMediaHolder
                val page = itemList[position] as ScannedMedia
                // indexOfImage gives -1 for a page not in selectedItems, which the binding
                // receives as its page index.
                val indexOfImage = AeroUtils.indexOfImage(page, selectedItems)
                pageHolder.binding.apply {
                    setPage(page)
                    setPageIndex(indexOfImage)
                }
                // A new listener is attached on every bind and carries the position this row was
                // bound at.
                holder.itemView.setOnClickListener(SelectionClickListener(this, page, position, 1))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val itemAtPosition = itemList[position]
            if (itemAtPosition is ScannedMedia) {
                val binding = (holder as ScannedMediaHolder).binding
                // ItemSelectedPayload wins if both payloads are queued. The index is recomputed
                // from selectedItems because removing one selection shifts the others: with [A, B]
                // selected, removing A moves B from 1 to 0.
                if (payloads.any { it is ItemSelectedPayload }) {
                    val index = AeroUtils.indexOfImage(itemAtPosition, selectedItems)
                    binding.setPageIndex(index)
                } else if (payloads.any { it is ItemDeselectedPayload }) {
                    binding.setPageIndex(-1)
                } else {
                    // Any other payload falls back to a full bind; rows that aren't ScannedMedia
                    // ignore payload-only updates.
                    onBindViewHolder(holder, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IconViewHolder(binding)
            }
            1 -> {
                val binding = RelativeDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DateHolder(binding)
            }
            else -> {
                val binding = PageThumbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ScannedMediaHolder(binding)
            }
        }
    }
}

/*
 * Lists documents in a RecyclerView with one of two row layouts, chosen by the viewType field, and
 * tracks which rows are selected by their position. onCreateViewHolder inflates the binding for
 * that layout and wires the action handler into it. onBindViewHolder then fills the binding with
 * the DocumentWithPages at that position and its selected flag. selectedItems is the shared state:
 * clearSelection resets it, and getSelectedDocuments reads it to turn positions back into
 * documents.
 */
package app.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.flow.CategoryAdapter
import app.folder.tasks.DocumentActionHandler
import app.model.Document
import app.model.DocumentWithPages
import app.ui.binding.DocumentItemBinding
import app.ui.binding.ItemDetailBindingBase

class DocumentListAdapter2(
    private val documentListener: DocumentActionHandler,
    var viewType: Int
) : CategoryAdapter(
    DIFF_CALLBACK
) {

    /**
     * Keyed by adapter position. A position with no entry reads as false when a row is bound.
     */
    val selectedItems: SparseBooleanArray = SparseBooleanArray()

    fun clearSelection() {
        val size = selectedItems.size()
        for (i in 0 until size) {
            val item = selectedItems.keyAt(i)
            // Positions still marked true are set to false and redrawn, so visible rows lose their
            // highlight. Positions already false are dropped by the clear below without a redraw.
            if (selectedItems.valueAt(i)) {
                selectedItems.put(item, false)
                notifyItemChanged(item)
            }
        }
        selectedItems.clear()
    }

    /**
     * Every row gets the same type, the current value of the field. RecyclerView passes it to
     * onCreateViewHolder, and onBindViewHolder reads the field too, so the two agree only while
     * the field stays unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChipViewHolder
        val selected = selectedItems.get(position)
        // Type 0 rows carry secondaryBinding and all others carry binding, matching the split in
        // onCreateViewHolder. The ?. skips a holder whose matching binding is null.
        if (viewType == 0) {
            viewHolder.secondaryBinding?.apply {
                setItem(getItem(position) as DocumentWithPages?)
                setPosition(position)
                setSelected(selected)
            }
        } else {
            viewHolder.binding?.apply {
                setData(getItem(position) as DocumentWithPages?)
                setPosition(position)
                setSelected(selected)
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: ChipViewHolder
        val listener = documentListener
        if (viewType == 0) {
            val dataBinding = DocumentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            // The handler is attached once when the row is created, not again on each bind.
            dataBinding.setCallbacks(listener)
            viewHolder = ChipViewHolder(dataBinding.root)
            viewHolder.secondaryBinding = dataBinding
        } else {
            val dataBinding = ItemDetailBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            dataBinding.setItem(listener)
            viewHolder = ChipViewHolder(dataBinding.root)
            viewHolder.binding = dataBinding
        }
        return viewHolder
    }

    /**
     * Collects the document of each position key in selectedItems. A key whose item is null adds
     * nothing, so the list can be shorter than the map.
     */
    fun getSelectedDocuments(): ArrayList<Document> {
        val documents = ArrayList<Document>()
        val size = selectedItems.size()
        for (i in 0 until size) {
            val key = selectedItems.keyAt(i)
            (getItem(key) as DocumentWithPages?)?.run {
                documents.add(this.document)
            }
        }
        return documents
    }

    companion object {
        /**
         * Kind 0 compares items as DocumentWithPages, the same type that onBindViewHolder casts
         * to.
         */
        val DIFF_CALLBACK = ItemDiffCallback(0)

        /**
         * The position the row [row] has in this adapter when it is touched. A change of the paged
         * list moves rows without binding them again, so the position bound with the row can name
         * another row by then; [bound] stands only for a row that no list holds.
         */
        @JvmStatic
        fun rowPosition(row: View, bound: Int): Int =
            (row.parent as? RecyclerView)?.getChildViewHolder(row)?.bindingAdapterPosition
                ?.takeIf { it != RecyclerView.NO_POSITION } ?: bound
    }
}

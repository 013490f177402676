/*
 * Backs an editable checklist: each ListItem in items becomes a parent or child row, followed by
 * one trailing row for adding items. Binding wires every row to small listener objects that call
 * back into itemListener for inserts and removals and into this adapter for focus state.
 * focusedPosition and focusPending are shared with LineBreakTextWatcher and FocusChangeListener so
 * that, after Enter splits a row, t can move focus onto the newly inserted row once its holder
 * reaches t.
 */
package app.adapter

import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.databinding.e_2
import androidx.recyclerview.widget.RecyclerView
import app.notes.viewmodel.NoteDetailListEditor
import app.delegate.TaggedDelegate
import app.ui.click.ClickDispatcher
import app.model.ListItem
import app.ui.binding.EmptyStateBinding
import app.ui.binding.ListItemEditBaseBinding
import app.ui.binding.ListItemEditWithCheckBinding
import j1.M_2
import j1.m0
import tech.cybevel.ixdavan.R

class ItemListAdapter(val itemListener: NoteDetailListEditor, val dragListener: TaggedDelegate) :
    M_2()
{
    /**
     * Holds ListItem objects; positions 0 until size map directly to rows.
     */
    var items: MutableList<Any> = arrayListOf()

    /**
     * Remembers the watcher attached to each holder so that rebinding a recycled holder can detach
     * the old watcher first.
     */
    private val textWatchers = HashMap<m0, TextWatcher>()

    /**
     * Set by LineBreakTextWatcher after a split and cleared by t; while it is true, further line
     * breaks are not split.
     */
    var focusPending = false
    /**
     * Starts at -1; it is set on focus gain and after a split, and t compares it with holder.c().
     */
    var focusedPosition = -1


    /**
     * One extra row for the add-item input, so an empty list still shows one row.
     */
    override fun c(): Int = items.size + 1


    /**
     * Example with 3 items: positions 0 to 2 give 1 for child items and 0 otherwise, and position
     * 3 gives 2, the add row.
     */
    override fun e(position: Int): Int
    {
        return if (position < items.size)
        {
            if ((items[position] as ListItem).isChild)
                1
            else 0
        }
        else 2
    }


    /**
     * View types 0, 1 and 2 match what e returns: parent, child and add row.
     */
    override fun q(parent: RecyclerView, viewType: Int): m0
    {
        when (viewType)
        {
            0 ->
            {
                val binding = e_2.L(LayoutInflater.from(parent.context), R.layout.list_item_note_parent, parent, false, null) as ListItemEditWithCheckBinding
                return ParentItemHolder(binding)
            }
            1 ->
            {
                val binding = e_2.L(LayoutInflater.from(parent.context), R.layout.list_item_note_child, parent, false, null) as ListItemEditBaseBinding
                return ChildItemHolder(binding)
            }
            2 ->
            {
                val binding = e_2.L(LayoutInflater.from(parent.context), R.layout.list_item_note_add, parent, false, null) as EmptyStateBinding
                return SearchViewHolder(binding)
            }
        }
        val binding = e_2.L(LayoutInflater.from(parent.context), R.layout.list_item_note_parent, parent, false, null) as ListItemEditWithCheckBinding
        return ParentItemHolder(binding)
    }

    override fun o(holder: m0, position: Int)
    {
        // The type is recomputed from position rather than read from the holder, so the branch
        // follows the current items list.
        val type = e(position)

        when (type)
        {
            0 ->
            {// parent item
                //bind the item fields
                val item = items[position] as ListItem
                val itemHolder = holder as ParentItemHolder
                itemHolder.binding.item = item
                //checked listener
                val checkBoxListener = ParentCheckedListener(this, itemHolder, 0)
                itemHolder.binding.checkBox.setOnCheckedChangeListener(checkBoxListener)
                // edit listener
                val focusChangeListener = FocusChangeListener(1, this, itemHolder)
                // Focus, key and text-watcher kind 1 makes those listeners cast to
                // ParentItemHolder; child rows pass 2, so theirs cast to ChildItemHolder.
                itemHolder.binding.editText.onFocusChangeListener = focusChangeListener
                //click listener
                val startIconListener = ClickListener(this, itemHolder, 1)
                itemHolder.binding.startIcon.setOnClickListener(startIconListener)
                //delete text listener
                val keyListener = KeyListener(1, this, itemHolder)
                itemHolder.binding.editText.setOnKeyListener(keyListener)
                //line change check
                val textWatcher = LineBreakTextWatcher(itemHolder, this, holder, 1)
                // put returns the watcher this holder had before; removing it keeps a recycled
                // holder from running several watchers on every keystroke.
                textWatchers.put(holder, textWatcher)?.let { itemHolder.binding.editText.removeTextChangedListener(it) }
                itemHolder.binding.editText.addTextChangedListener(textWatcher)
                //drag listener
                val touchListener = ItemTouchListener(0, this, itemHolder)
                itemHolder.binding.endIcon.setOnTouchListener(touchListener)
                itemHolder.binding.I()
            }
            2 ->
            {//add item input
                val itemHolder = holder as SearchViewHolder
                // The add row has no item; its click goes to AdapterClickListener with kind 1.
                val clickListener = AdapterClickListener(this, 1)
                itemHolder.binding.empty.setOnClickListener(clickListener)
            }
            1 ->
            {//sub item
                val item = items[position] as ListItem
                val itemHolder = holder as ChildItemHolder
                itemHolder.binding.item = item
                //checked listener
                val checkBoxListener = CompoundCheckListener(0, this, itemHolder)
                // Child checkboxes write straight into the ListItem through CompoundCheckListener
                // kind 0, while parents use ParentCheckedListener.
                itemHolder.binding.checkBox.setOnCheckedChangeListener(checkBoxListener)
                // edit listener
                val focusChangeListener = FocusChangeListener(2, this, itemHolder)
                itemHolder.binding.editText.onFocusChangeListener = focusChangeListener
                //click listener
                val startIconListener = ClickDispatcher(4, this, itemHolder)
                // ClickDispatcher with kind 4 handles the child start icon instead of
                // ClickListener.
                itemHolder.binding.startIcon.setOnClickListener(startIconListener)
                //delete text listener
                val keyListener = KeyListener(2, this, itemHolder)
                itemHolder.binding.editText.setOnKeyListener(keyListener)
                //line change check
                val textWatcher = LineBreakTextWatcher(itemHolder, this, holder, 2)
                textWatchers.put(holder, textWatcher)?.let { itemHolder.binding.editText.removeTextChangedListener(it) }
                itemHolder.binding.editText.addTextChangedListener(textWatcher)
                //drag listener
                val touchListener = ItemTouchListener(2, this, itemHolder)
                itemHolder.binding.endIcon.setOnTouchListener(touchListener)
                itemHolder.binding.I()
            }
            else ->
            {// parent item for any other view type
                val item = items[position] as ListItem
                val itemHolder = holder as ParentItemHolder
                itemHolder.binding.item = item
                val checkBoxListener = ParentCheckedListener(this, itemHolder, 1)
                itemHolder.binding.checkBox.setOnCheckedChangeListener(checkBoxListener)
                val focusChangeListener = FocusChangeListener(0, this, itemHolder)
                itemHolder.binding.editText.onFocusChangeListener = focusChangeListener
                val startIconListener = ClickListener(this, itemHolder, 0)
                itemHolder.binding.startIcon.setOnClickListener(startIconListener)
                val keyListener = KeyListener(0, this, itemHolder)
                itemHolder.binding.editText.setOnKeyListener(keyListener)
                val textWatcher = LineBreakTextWatcher(itemHolder, this, holder, 0)
                itemHolder.binding.editText.addTextChangedListener(textWatcher)
                val touchListener = ItemTouchListener(1, this, itemHolder)
                itemHolder.binding.endIcon.setOnTouchListener(touchListener)
                itemHolder.binding.I()
            }
        }

    }

    /**
     * Requests focus when this holder's c() equals focusedPosition, for either holder type, and
     * clears focusPending so the next Enter can split again; add-row holders match neither branch.
     */
    override fun t(holder: m0)
    {
        if (holder.c() == focusedPosition && holder is ParentItemHolder)
        {
            holder.binding.editText.requestFocus()
            focusPending = false
        }
        if (holder.c() == focusedPosition && holder is ChildItemHolder)
        {
            holder.binding.editText.requestFocus()
            focusPending = false
        }
    }
}

/*
 * Shows either notes or secrets in one RecyclerView adapter, picked by which constructor runs:
 * kind 0 holds a NoteOpener and kind 1 a Folder2. Each later method branches on kind, so view-type
 * lookup, holder creation and binding stay paired for each mode. The selected array is shared
 * state keyed by position: binding reads it to mark rows, and getSelectedItems turns its keys back
 * into model objects.
 */
package app.adapter

import Z0.S0_2
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import androidx.databinding.e_2
import androidx.recyclerview.widget.RecyclerView
import app.model.Note
import app.model.Secret
import app.notes.viewmodel.NoteOpener
import app.ui.binding.NoteCardBinding
import app.ui.binding.NoteTextCardBinding
import app.ui.binding.ListItemBinding
import j1.m0
import secret.list.Folder2
import tech.cybevel.ixdavan.R

class DocumentListAdapter: S0_2
{
    // Either a NoteOpener or a Folder2; kind says which, and q casts it back to match.
    val listener: Any
    // Positions marked as selected; a missing key reads as false when binding.
    val selected: SparseBooleanArray
    // 0 for notes, 1 for secrets, fixed at construction.
    val kind: Int

    companion object
    {
        @JvmField
        val DOCUMENT_DIFF = ItemDiffCallback(3)
        @JvmField
        val NOTE_DIFF = ItemDiffCallback(1)
    }

    constructor(notesListListener: NoteOpener) : super(NOTE_DIFF)
    {
        kind = 0
        this.listener = notesListListener
        selected = SparseBooleanArray()
    }

    constructor(itemListener: Folder2) : super(DOCUMENT_DIFF)
    {
        kind = 1
        this.listener = itemListener
        ArrayList<Any>()
        selected = SparseBooleanArray()

    }

    override fun e(position: Int): Int
    {
        return when(kind)
        {
            0 -> {
                // In note mode the view type is the note's own type, or -1 when A returns null for
                // that position; q then treats 0 as the text card and any other value as the list
                // card.
                val type = (A(position) as Note?)?.type ?: return -1
                return type
            }
            else -> super.e(position)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getSelectedItems(): ArrayList<Any>
    {
        return when(kind)
        {
            // Each key in selected is looked up with A, and nulls are skipped; for example, keys 2
            // and 5 yield the objects at those positions in ascending key order.
            0 -> selected.let { sparseBooleanArray ->

                val items = ArrayList<Note>(sparseBooleanArray.size())

                for (i in 0 until sparseBooleanArray.size())
                {
                    val note = A(sparseBooleanArray.keyAt(i)) as Note?
                    if (note != null)
                    {
                        items.add(note)
                    }

                }
                items as ArrayList<Any>
            }
            else -> selected.let { sparseBooleanArray ->

                val items = ArrayList<Secret>(sparseBooleanArray.size())

                for (i in 0 until sparseBooleanArray.size())
                {
                    val secret = A(sparseBooleanArray.keyAt(i)) as Secret?
                    if (secret != null)
                    {
                        items.add(secret)
                    }

                }
                items as ArrayList<Any>
            }
        }

    }

    override fun q(view: RecyclerView, x: Int): m0
    {
        return when(kind)
        {
            0 -> {

                val listener = listener as NoteOpener

                val holder: NoteHolder
                // x is the value e returned, so note type 0 gets the text card layout stored in
                // listBinding and every other type gets the list layout in gridBinding.
                if (x == 0)
                {
                    val binding = e_2.L(LayoutInflater.from(view.context), R.layout.list_item_note_text, view, false, null) as NoteTextCardBinding
                    binding.setListener(listener)
                    holder = NoteHolder(binding.c)
                    holder.listBinding = binding
                }
                else
                {
                    val binding = e_2.L(LayoutInflater.from(view.context), R.layout.list_item_note_list, view, false, null) as NoteCardBinding
                    binding.setListener(listener)
                    holder = NoteHolder(binding.c)
                    holder.gridBinding = binding
                }
                holder
            }
            else -> {
                val folder = listener as Folder2
                val binding = e_2.L(LayoutInflater.from(view.context), R.layout.list_item_secret, view, false, null) as ListItemBinding
                binding.setFolder(folder)
                // Secret rows carry the Folder2 through setFolder rather than through a per-row
                // listener object.
                DividerViewHolder(binding)
            }
        }
    }

    override fun o(m: m0, i: Int)
    {
        when(kind)
        {
            0 -> {
                val noteHolder = m as NoteHolder
                val type = e(i)
                val selectedItems = selected
                // A holder whose matching binding is null is left unbound, so this type check must
                // agree with the one q used when it created the holder.
                if (type != 0)
                {
                    val gridBinding = noteHolder.gridBinding
                    if (gridBinding != null)
                    {
                        val item = A(i) as Note?
                        gridBinding.setNote(item)
                        gridBinding.setPosition(i)
                        gridBinding.setSelected(selectedItems[i])

                    }
                }
                else
                {
                    val listBinding = noteHolder.listBinding
                    if (listBinding != null)
                    {
                        val item = A(i) as Note?
                        listBinding.setNote(item)
                        listBinding.setPosition(i)
                        listBinding.setSelected(selectedItems[i])

                    }
                }
            }
            else -> {
                val holder = m as DividerViewHolder
                val item = A(i) as Secret?
                holder.binding.run{
                    setAccount(item)
                    // The row's position is passed as its count.
                    setCount(i)
                    // The label picks the adapter's selected array, since the run receiver is the
                    // binding.
                    setSelected(this@DocumentListAdapter.selected[i])
                    I()
                }
            }
        }

    }
}

/*
 * Keeps a list row's text in sync with its ListItem and turns a typed line break into a split: the
 * text before the cursor stays, and the text after it goes to a new item inserted just below. Only
 * onTextChanged does work, and its three kind branches differ only in casting holder to
 * ParentItemHolder for 0 and 1 or to ChildItemHolder otherwise. It coordinates with
 * ItemListAdapter through focusPending, which blocks a second split until t focuses the new row,
 * and through focusedPosition, which it points at the inserted row.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import app.model.ListItem
import j1.m0

/**
 * holder and viewHolder are the same object when ItemListAdapter builds this watcher; holder is
 * cast per kind, and viewHolder is passed on to insertItem.
 */
class LineBreakTextWatcher(
    val holder: m0,
    val adapter: ItemListAdapter,
    val viewHolder: m0,
    val kind: Int) : TextWatcher
{
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int)
    {
        when (kind)
        {
            0 -> (holder as ParentItemHolder).run {

                val text = charSequence.toString()
                // A field that becomes empty is written to the item as empty text.
                if (text.isEmpty())
                {
                    (adapter.items[c()] as ListItem).text.text = text
                }
                else
                {
                    // end is the cursor, so the character just before it is checked; for an end of
                    // 0 or 1 the first character is used instead.
                    val end = binding.editText.selectionStart
                    val endSelection = binding.editText.selectionEnd
                    val char =
                        if (end > 1) text[end - 1]
                        else text[0]

                    // A newline typed while a split is pending is kept in the text like any other
                    // change.
                    if (char == '\n' && !adapter.focusPending)
                    {
                        adapter.focusPending = true

                        if (end == endSelection)
                        {
                            // Example: 'milk\neggs' with the cursor at 5 gives curText 'milk' and
                            // nextText 'eggs'; with '\nabc' and the cursor at 1, curText is empty
                            // and all of 'abc' moves down. Stray newlines are stripped from both
                            // halves.
                            val curText = text.substring(0, if (end > 1) end - 1 else 0).replace("\n", "")
                            val nextText = text.substring(end).replace("\n", "")
                            // Since curText holds no newline, the watcher call this triggers
                            // cannot split again.
                            binding.editText.setText(curText)
                            (adapter.items[c()] as ListItem).text.text = curText
                            // Points focus at the row below so that t focuses the inserted item
                            // once its holder reaches t.
                            adapter.focusedPosition = c() + 1

                            // insertItem receives the target index, the moved text and this row's
                            // holder.
                            adapter.itemListener.insertItem(adapter.focusedPosition, nextText, viewHolder)
                        }
                    }
                    else
                    {
                        (adapter.items[c()] as ListItem).text.text = charSequence.toString()
                    }
                }
            }
            // Same steps as kind 0; this is the kind ItemListAdapter gives parent rows.
            1 -> (holder as ParentItemHolder).run {

                val text = charSequence.toString()

                if (text.isEmpty())
                {
                    (adapter.items[c()] as ListItem).text.text = text
                }
                else
                {
                    val end = binding.editText.selectionStart
                    val endSelection = binding.editText.selectionEnd
                    val char =
                        if (end > 1) text[end - 1]
                        else text[0]

                    if (char == '\n' && !adapter.focusPending)
                    {
                        adapter.focusPending = true

                        if (end == endSelection)
                        {
                            val curText = text.substring(0, if (end > 1) end - 1 else 0).replace("\n", "")
                            val nextText = text.substring(end).replace("\n", "")
                            binding.editText.setText(curText)
                            (adapter.items[c()] as ListItem).text.text = curText
                            adapter.focusedPosition = c() + 1

                            adapter.itemListener.insertItem(adapter.focusedPosition, nextText, viewHolder)

                        }
                    }
                    else
                    {
                        (adapter.items[c()] as ListItem).text.text = charSequence.toString()
                    }
                }
            }
            else -> (holder as ChildItemHolder).run {

                // Child rows take this branch, with the same split logic as kind 0.
                val text = charSequence.toString()
                if (text.isEmpty())
                {
                    (adapter.items[c()] as ListItem).text.text = text
                }
                else
                {
                    val end = binding.editText.selectionStart
                    val endSelection = binding.editText.selectionEnd
                    val char =
                        if (end > 1) text[end - 1]
                        else text[0]

                    if (char == '\n' && !adapter.focusPending)
                    {
                        adapter.focusPending = true

                        if (end == endSelection)
                        {
                            val curText = text.substring(0, if (end > 1) end - 1 else 0).replace("\n", "")
                            val nextText = text.substring(end).replace("\n", "")
                            binding.editText.setText(curText)
                            (adapter.items[c()] as ListItem).text.text = curText
                            adapter.focusedPosition = c() + 1

                            adapter.itemListener.insertItem(adapter.focusedPosition, nextText, viewHolder)
                        }
                    }
                    else
                    {
                        (adapter.items[c()] as ListItem).text.text = charSequence.toString()
                    }
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable)
    {
    }

}

/*
 * Deletes an empty row when Backspace is pressed in its edit text: on a key-down of KEYCODE_DEL
 * with no text, it calls itemListener.removeItem with holder.c(). Kinds 0 and 1 expect a
 * ParentItemHolder; any other kind expects a ChildItemHolder.
 */
package app.adapter

import android.view.KeyEvent
import android.view.View
import j1.m0

class KeyListener(val kind: Int, val adapter: ItemListAdapter, val holder: m0) : View.OnKeyListener
{
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean
    {
        when (kind)
        {
            0 ->
            {
                holder as ParentItemHolder
                // event is asserted non-null, so a null event throws here.
                if (event!!.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL)
                {
                    if (holder.binding.editText.text.toString().length == 0)
                        adapter.itemListener.removeItem(holder.c())
                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // Backspace itself.
                return false
            }
            1 ->
            {
                holder as ParentItemHolder

                if (event!!.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL)
                {
                    if (holder.binding.editText.text.toString().length == 0)
                        adapter.itemListener.removeItem(holder.c())
                }
                return false
            }
            else ->
            {
                holder as ChildItemHolder
                if (event!!.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL)
                {
                    if (holder.binding.editText.text.toString().length == 0)
                        adapter.itemListener.removeItem(holder.c())
                }
                return false
            }
        }
    }
}

/*
 * Forwards a click to adapter.itemListener.removeItem with the index from holder.c(); both kind
 * branches make that same call.
 */
package app.adapter

import android.view.View

class ClickListener(val adapter: ItemListAdapter, val holder: ParentItemHolder, val kind: Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when (kind)
        {
            0 -> adapter.itemListener.removeItem(holder.c())
            else -> adapter.itemListener.removeItem(holder.c())
        }
    }
}

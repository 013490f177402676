/*
 * Shows a row's start icon only while its edit text has focus, and on gaining focus records the
 * holder's c() value in adapter.focusedPosition. Kinds 0 and 1 expect a ParentItemHolder; any
 * other kind expects a ChildItemHolder.
 */
package app.adapter

import android.view.View
import j1.m0

class FocusChangeListener(val kind: Int, val adapter: ItemListAdapter, val holder: m0) : View.OnFocusChangeListener
{
    override fun onFocusChange(v: View?, hasFocus: Boolean)
    {
        when (kind)
        {
            0 -> (holder as ParentItemHolder).run {

                binding.startIcon.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                if (hasFocus)
                    // Losing focus leaves focusedPosition unchanged.
                    adapter.focusedPosition = c()
            }
            1 -> (holder as ParentItemHolder).run {

                binding.startIcon.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                if (hasFocus)
                    adapter.focusedPosition = c()
            }
            else -> (holder as ChildItemHolder).run {

                binding.startIcon.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                if (hasFocus)
                    adapter.focusedPosition = c()
            }
        }
    }
}

// Stands in for TextViewCompat's OreoCallback (obfuscated name): an ActionMode.Callback that hands
// on to the wrapped one (`a`) for a TextView.
package y0

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

class o_2(@JvmField val a: ActionMode.Callback, private val textView: TextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = a.onCreateActionMode(mode, menu)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = a.onPrepareActionMode(mode, menu)
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = a.onActionItemClicked(mode, item)
    override fun onDestroyActionMode(mode: ActionMode) = a.onDestroyActionMode(mode)
}

/*
 * Applies a checkbox change either to a list item or to a document's expiry flag, chosen by kind,
 * with owner and target cast to the types that branch needs.
 */
package app.adapter

import android.widget.CompoundButton
import app.model.AeroDocument
import app.model.ListItem
import tech.cybevel.ixdavan.ui.document.DocumentActivity

class CompoundCheckListener(val kind: Int, val owner: Any, val target: Any) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean)
    {
        when (kind)
        {
            0 ->
            {
                // Kind 0 expects an ItemListAdapter and a ChildItemHolder; any other types throw
                // ClassCastException here.
                val adapter = owner as ItemListAdapter
                val holder = target as ChildItemHolder
                (adapter.items[holder.c()] as ListItem).isChecked = isChecked
                holder.binding.editText.isChecked = isChecked
            }
            else ->
            {
                val aeroDocument = owner as AeroDocument
                val activity = target as DocumentActivity
                aeroDocument.willExpire = isChecked
                // Unchecking also resets expiryDate to 0L before the document is saved.
                if (!isChecked)
                    aeroDocument.expiryDate = 0L
                activity.viewModel.saveItem(aeroDocument)
            }
        }
    }

}

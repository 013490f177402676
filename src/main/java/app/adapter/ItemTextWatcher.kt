/*
 * Copies text typed into a row's field into the CustomField at that row's position in the
 * adapter's items, on every change rather than after editing ends.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import app.model.CustomField

class ItemTextWatcher(
    private val holder: MultiTypeAdapter2,
    private val positionProvider: SectionViewHolder
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // The position is read on each change, so the value goes to whichever item the row shows
        // at that moment.
        val adapterPosition = positionProvider.bindingAdapterPosition
        val item = holder.items[adapterPosition]
        val customField = item as CustomField
        customField.value = charSequence.toString()
    }
}

/*
 * Pushes each emitted list into a MultiTypeAdapter2 and dismisses the paired i3.e_2 instance once
 * the list is empty; every action value takes this same path. The value is cast to List, so a
 * non-list emission throws ClassCastException.
 */
package app.autoscan.ui

import androidx.lifecycle.Observer
import app.adapter.MultiTypeAdapter2

class ImportListObserver(
    private val importImagesAdapter: MultiTypeAdapter2,
    private val importDialog: i3.e_2,
    private val action: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val list = value as List<Any?>
        when (action) {
            1 -> {
                importImagesAdapter.submitList(list)
                if (list.isEmpty()) importDialog.dismiss()
            }
            0 -> {
                importImagesAdapter.submitList(list)
                if (list.isEmpty()) importDialog.dismiss()
            }
            else -> {
                importImagesAdapter.submitList(list)
                if (list.isEmpty()) {
                    importDialog.dismiss()
                }
            }
        }
    }
}

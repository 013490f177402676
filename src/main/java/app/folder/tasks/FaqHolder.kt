/*
 * Replaces the folder sheet's content with one vertical column of FAQ rows.
 */
package app.folder.tasks

import android.widget.LinearLayout
import app.model.Frequently
import app.ui.binding.FaqItemBinding
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/** Shows the FAQ entries in the folder screen's sheet, one list_item_faq row each. */
internal fun FaqHolder(activity: FolderActivity, items: List<Frequently>) {
    val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    for (item in items) {
        // Passing true attaches each row to the column as it is inflated, so no addView is needed.
        val row = androidx.databinding.e_2.L(activity.layoutInflater, R.layout.list_item_faq, column, true, null) as FaqItemBinding
        row.setFaq(item)
    }
    activity.binding.sheet.removeAllViews()
    activity.binding.sheet.addView(column)
}

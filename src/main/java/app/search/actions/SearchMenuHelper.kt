/*
 * Helpers for search results. One opens a document in DocumentActivity; the other shows a result
 * row's popup menu, whose clicks go to a MultiCallback built with mode 12.
 */
package app.search.actions

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import app.callbacks.MultiCallback
import app.model.DocWithCategory
import app.model.Document
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity

class SearchMenuHelper(private val activity: SearchActivity) {
    fun openDocument(document: Document) {
        // A request made while the activity is below STARTED, such as one that arrives while it is
        // stopping, is dropped silently.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val intent = Intent(activity, DocumentActivity::class.java)
            intent.putExtra("document", document)
            activity.startActivity(intent)
        }
    }

    fun showItemMenu(docWithCategory: DocWithCategory, view: View) {
        val popup = PopupMenu(activity, view)
        // The callback gets its own copy, so reassigning its fields leaves the instance in
        // docWithCategory unchanged.
        val document = docWithCategory.document.copy()
        popup.menuInflater.inflate(R.menu.menu_search_item, popup.menu)
        popup.setOnMenuItemClickListener(
            MultiCallback(activity, document, docWithCategory, 12)
        )
        popup.show()
    }
}

/*
 * Opens a category's folder screen, or shows its edit and delete popup menu, on behalf of the
 * given MainActivity.
 */
package app.category

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import app.model.AeroCategory
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity

// File: CategoryActions.kt
class CategoryActions(private val activity: MainActivity) {
    fun openFolder(category: AeroCategory) {
        // Start the folder screen only while the activity is at least started; in any other state
        // the call does nothing.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val intent = Intent(activity, FolderActivity::class.java).apply {
                putExtra("category", category)
            }
            activity.startActivity(intent)
        }
    }

    fun showCategoryMenu(category: AeroCategory, view: View) {
        val popupMenu = PopupMenu(activity, view).apply {
            menuInflater.inflate(R.menu.menu_folder_context, menu)
            // Type 0 selects the title-and-subtitle edit branch in CategoryMenuListener.
            setOnMenuItemClickListener(CategoryMenuListener(activity, category, 0))
        }
        popupMenu.show()
    }
}

/*
 * Handles navigation from a category row in the main activity. It opens the folder screen for a
 * category, or shows the navigation popup menu for that category anchored to the pressed view.
 */
package app.category

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.appcompat.widget.PopupMenu as CategoryPopupMenu
import app.model.AeroCategory
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity

class MainNavigator(private val activity: MainActivity) {

    fun openFolder(category: AeroCategory) {
        // Clicks that arrive while the activity is below started are dropped, so no screen is
        // launched from a stopped activity.
        if(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val intent = Intent(activity, FolderActivity::class.java)
                .also { it.putExtra("category", category) }
            activity.startActivity(intent)
        }
    }

    fun showMenu(category: AeroCategory, view: View) {
        val menu = CategoryPopupMenu(activity, view)
        menu.menuInflater.inflate(R.menu.navigation, menu.menu)
        // The listener is built with the same category, so menu actions apply to the category
        // whose view was pressed.
        menu.setOnMenuItemClickListener(
            CategoryMenuListener(
                activity, category, 1
            )
        )
        menu.show()
    }

}

/*
 * Removes the autofill item from the action-mode menu and then lets the mode start.
 */
package app.ui.widgets

import android.view.ActionMode
import android.view.Menu

class HideItemActionModeCallback(

) : EmptyActionModeCallback() {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.removeItem(android.R.id.autofill)
        return true
    }
}

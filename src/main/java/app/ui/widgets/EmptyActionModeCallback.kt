/*
 * Base ActionMode callback that declines to create a mode and ignores every other event. Only
 * onCreateActionMode is open to override.
 */
package app.ui.widgets

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

open class EmptyActionModeCallback : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    final override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    final override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    final override fun onDestroyActionMode(mode: ActionMode) {
    }
}

package commands

import android.view.View

/** An action run on a view; true when it was handled. */
interface ViewCommand {
    fun onClick(view: View): Boolean
}

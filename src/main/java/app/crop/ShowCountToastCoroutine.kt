/*
 * Shows a short toast with the count filled into a format string, and nothing when the count is
 * zero or negative.
 */
package app.crop

import android.widget.Toast
import tech.cybevel.ixdavan.ui.edit.EditingActivity

class ShowCountToastCoroutine(
    private val count: Int,
    private val activity: EditingActivity
) {

    suspend fun run() {
        if (count > 0) {
            Toast.makeText(activity, activity.getString(2131886350, count), Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Handles clicks for SharedAccessActivity. Action 0 navigates back through the back-pressed
 * dispatcher, and any other value opens a chooser that shares the activity's filterText as plain
 * text, with the app name as subject.
 */
package app.document.actions

import android.content.Intent
import android.view.View
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity

class SharedAccessClickListener(val activity: SharedAccessActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // Any exception while building or starting the chooser is caught and discarded, so
                // a failed share leaves the screen unchanged.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_TEXT, activity.filterText)
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with)))
                } catch (e: Exception) {
                }
            }
        }
    }
}

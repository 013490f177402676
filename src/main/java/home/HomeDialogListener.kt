package home

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * The review prompt shown on leaving the home screen: kind 1 opens the app's store page, other
 * kinds leave the app. Either way the prompt is marked shown.
 */
class HomeDialogListener(private val activity: MainActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.prefs.edit().putBoolean("review_dialog", true).apply()
        if (kind == 1) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            } catch (e: android.content.ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        activity.finish()
    }
}

/*
 * Handles clicks on the file picker screen according to action: 0 navigates up, 1 returns the
 * selected files to the caller, and any other value opens the system app-details settings page for
 * this package.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity

class FilePickerClickListener(
    val activity: FilePickerActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val host = activity

        when (action) {
            0 -> host.navigateUp()
            1 -> {
                var images = host.viewModel.getSelectedFiles().value
                // A null selection still yields RESULT_OK with an empty list under
                // FilePickerImages, the key ResultCallbackAdapter reads when its action is 0.
                if (images == null) {
                    images = arrayListOf()
                }
                val resultIntent = Intent()
                resultIntent.putParcelableArrayListExtra("FilePickerImages", images)
                host.setResult(Activity.RESULT_OK, resultIntent)
                host.finish()
            }
            else -> {
                val settingsIntent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", host.packageName, null)
                )
                settingsIntent.addCategory("android.intent.category.DEFAULT")
                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of this
                // task's back stack and out of the recents list.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                host.startActivity(settingsIntent)
            }
        }
    }
}

/*
 * Handles clicks on the picker screen, choosing the behavior from the action code fixed at
 * construction: go back, return the selected images, or open this app's settings.
 */
package app.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

class PickerActionListener(val activity: ImagePickerActivity, val action: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when (action){
            BACK -> {
                activity.handleBackNavigation()
            }
            DONE -> {
                // A null selection becomes an empty list, so the result intent always carries the
                // ImagePickerImages extra.
                val images = activity.viewModel.getSelectedImages().value.let { it } ?: ArrayList()
                val intent = Intent().apply {
                    putParcelableArrayListExtra("ImagePickerImages", images)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            // Any other action opens the app's system settings page
            else -> {
                // The package URI names this app, so settings opens its details page; the flags
                // start it in a separate task that is kept out of history and recents.
                val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }
                activity.startActivity(appSettingsIntent)
            }
        }
    }

    companion object {

        /**
         * Only 0 and 1 have their own branches; any other action value opens settings.
         */
        private const val BACK = 0
        private const val DONE = 1
    }
}

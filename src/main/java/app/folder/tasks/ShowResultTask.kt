/*
 * Tells the user how many images were imported and, when matches is non-empty, opens
 * EditingActivity with the current category.
 */
package app.folder.tasks

import android.content.Intent
import android.widget.Toast
import app.model.CapturedImage
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity

internal fun showResult(count: Int, activity: FolderActivity, matches: ArrayList<CapturedImage>){
            // A count of zero shows no toast; otherwise the count fills the msg_num_imgs_imported
            // placeholder.
            if (count > 0){
                val message: String = activity.resources.getString(R.string.msg_num_imgs_imported, count)
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            
            // Only whether matches is empty matters here, since its contents are not passed on.
            if (matches.isNotEmpty()){
                val activityScope = Intent(activity, EditingActivity::class.java)
                activityScope.putExtra("category", activity.category)
                activity.startActivity(activityScope)
            }
}

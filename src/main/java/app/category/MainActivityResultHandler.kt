/*
 * Handles activity results, a list callback and popup menu clicks for the main activity. The
 * requestCode fixed at construction picks which result branch runs, so one class can serve several
 * launchers. Code 0 acts only on a result equal to true. Code 2 expects an ActivityResult carrying
 * a scanning result. Any other code expects an ActivityResult that may carry a category for the
 * editing screen.
 */
package app.category

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Lifecycle
import app.document.actions.ResultHandler
import app.model.AeroCategory
import parcel.ParcelableGroup
import com.google.firebase.auth.FirebaseAuth
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.profile.ProfileActivity

class MainActivityResultHandler(
    private val activity: MainActivity,
    private val requestCode: Int
) : ActivityResultCallback<Any>, k2.l_2,
    o.Q0_2 {
    /**
     * Replaces the activity's document list with the given items and ignores the result argument.
     */
    override fun b(
        result: k2.h_2, items: ArrayList<Any?>
    ) {
        activity.documents = items
    }

    override fun onActivityResult(result: Any) {
        when (requestCode) {
            // A null or non-true result does nothing; only true refreshes the categories and then
            // runs the completion callback.
            0 -> result?.let {
                if(result == true) {
                    val job = activity.mainViewModel.refreshCategories()
                    // The callback runs once the refresh job completes, whether it finished
                    // normally or was cancelled.
                    job.invokeOnCompletion(MainActivityCallback(activity, 9))
                }
            }
            2 -> {
                // This is an unchecked cast, so any other result type with this request code
                // throws ClassCastException.
                val activityResult = result as ActivityResult
                val data = activityResult.data
                val image = data?.getParcelableExtra<ParcelableGroup>("extra_scanning_result")

                // The branch needs both RESULT_OK and a present scanning result; an empty or null
                // item list is also skipped below.
                if (activityResult.resultCode == Activity.RESULT_OK && image != null) {
                    val list = image.items
                    if (!list.isNullOrEmpty()) {
                        activity.mainViewModel.refreshCategories().invokeOnCompletion(
                            ResultHandler(
                                6, list, activity
                            )::invoke
                        )
                    }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                if(activityResult.resultCode == Activity.RESULT_OK) {
                    // The category extra is null when the result has no data, and the editing
                    // screen is started anyway.
                    val intent = Intent(activity, EditingActivity::class.java).also {
                        it.putExtra(
                            "category",
                            activityResult.data?.let { data ->
                                com.bumptech.glide.c_2.x(
                                    data, "category", AeroCategory::class.java
                                ) as AeroCategory?
                            }
                        )
                    }
                    activity.startActivity(intent)
                }
                // A cancelled result only starts a refresh and does not wait on the returned job.
                if(activityResult.resultCode == Activity.RESULT_CANCELED) {

                    activity.mainViewModel.refreshCategories()
                }

            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Each menu id is checked separately, but the ids are distinct, so at most one branch runs
        // per click.
        if(item.itemId == R.id.profile) {
            activity.startActivity(Intent(activity, ProfileActivity::class.java))
        }

        if(item.itemId == R.id.cloud) {
            // The cloud screen is not opened unless the activity is at least started.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                activity.startActivity(
                    Intent(
                        activity,
                        ManageCloudActivity::class.java
                    )
                )
            }
        }

        if(item.itemId == R.id.sign_out) {
            FirebaseAuth.getInstance().signOut()
        }
        // Returning false reports every click as unhandled, including the ones matched above.
        return false
    }

}

/*
 * Receives activity results for the folder screen, with mode choosing how the result is read. Mode
 * 0 reloads the documents after RESULT_OK and then runs FolderObserver mode 5. Mode 1 opens
 * EditingActivity for the current category on RESULT_OK, or just reloads on RESULT_CANCELED. Any
 * other mode reads a scanning result from the returned intent and passes its items to
 * ResultHandler once the reload finishes.
 */
package app.folder.tasks

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.document.actions.ResultHandler
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity

class FolderResultHandler(private val activity: FolderActivity, private val mode: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                // Mode 0 is the permission request, answered RESULT_OK when granted (Q_2 kind 2).
                // A refusal leaves the list untouched.
                val it = result.resultCode == Activity.RESULT_OK
                if (it == true) {
                    activity.viewModel.loadDocuments().invokeOnCompletion(
                        FolderObserver(activity, 5)
                    )
                }
            }
            // Result codes other than OK and CANCELED fail both checks, so they do nothing.
            1 -> {
                val it = result as ActivityResult
                if (it.resultCode == Activity.RESULT_OK) {
                    val intent = Intent(activity, EditingActivity::class.java)
                    intent.putExtra("category", activity.category)
                    activity.startActivity(intent)
                }
                if (it.resultCode == Activity.RESULT_CANCELED) {
                    activity.viewModel.loadDocuments()
                }
            }
            else -> {
                val it = result as ActivityResult
                // A missing intent or extra yields null. That case, a non-OK code, or a null or
                // empty item list each skip both the reload and the handler.
                val parcelableGroup: I4.c_2? =
                    (it.data)?.getParcelableExtra("extra_scanning_result")
                if (it.resultCode == Activity.RESULT_OK && parcelableGroup != null) {
                    val parcelableItems = parcelableGroup.a
                    if (parcelableItems != null && parcelableItems.isNotEmpty()) {
                        activity.viewModel.loadDocuments().invokeOnCompletion(
                            ResultHandler(5, parcelableItems, activity)::invoke
                        )
                    }
                }
            }
        }
    }
}

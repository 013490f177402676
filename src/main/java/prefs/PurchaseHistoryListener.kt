package prefs

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import futures.PendingResult

/**
 * A step that maps a value to a result still to come; also an activity result callback.
 * Implementers that take no activity result ignore it.
 */
interface PurchaseHistoryListener : ActivityResultCallback<ActivityResult> {
    fun apply(o: Any?): PendingResult

    override fun onActivityResult(result: ActivityResult) {}
}

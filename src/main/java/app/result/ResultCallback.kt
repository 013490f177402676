package app.result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A launcher's result callback under the name the document screen's permission handler uses. The
 * permission contract (androidx.fragment.app.Q_2 kind 2) answers a grant as RESULT_OK, so
 * onResult receives it back as the Boolean the handler reads.
 */
interface ResultCallback : ActivityResultCallback<ActivityResult> {
    fun onResult(isGranted: Any?)

    override fun onActivityResult(result: ActivityResult) = onResult(result.resultCode == Activity.RESULT_OK)
}

/*
 * Turns an activity result into a list for callback, reading the picked items from
 * FilePickerImages when action is 0 and from ImagePickerImages for any other action.
 */
package app.callbacks2

import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultCallbackAdapter(
    val callback: (ArrayList<Parcelable>) -> Unit,
    val action: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        val data: Intent? = activityResult.data

        var selectedUris: ArrayList<Parcelable>? = null
        if (data != null) {
            if (action == 0) {
                selectedUris =
                    data.getParcelableArrayListExtra("FilePickerImages")
            } else {
                selectedUris =
                    data.getParcelableArrayListExtra("ImagePickerImages")
            }
        }

        // A missing intent or missing extra gives an empty list, and the result code is never
        // checked, so the callback runs on every result, cancelled ones included.
        val result = selectedUris ?: arrayListOf()
        callback.invoke(result)
    }
}

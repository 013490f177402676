package app.result

import androidx.activity.result.ActivityResultCallback

/** A launcher's result callback under the name the document screen's permission handler uses. */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun onResult(isGranted: Any?)

    override fun onActivityResult(result: Any?) = onResult(result)
}

package app.activity.contract

/** Receives a launched activity's or permission request's result: androidx's ActivityResultCallback. */
typealias ActivityResultHandler = androidx.activity.result.ActivityResultCallback<Any?>

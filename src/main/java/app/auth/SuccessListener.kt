/*
 * Adapts a Kotlin lambda to a Play services OnSuccessListener, passing each task's success result
 * straight to the callback.
 */
package app.auth

import com.google.android.gms.tasks.OnSuccessListener

/**
 * p0 may be null, since the listener is typed Any?, and the callback's return value is ignored.
 */
class SuccessListener(private val callback: (Any?) -> Any?, private val lis: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(p0: Any?) {
        // Every branch, including else for values below 0 or above 28, invokes the callback with
        // the same argument, so any lis value gives the same result.
        when (lis) {
            // For example, lis 3 and lis 40 both call callback(p0) once with the task result.
            0 ->
                callback.invoke(p0)
            1 ->
                callback.invoke(p0)
            2 ->
                callback.invoke(p0)
            3 ->
                callback.invoke(p0)
            4 ->
                callback.invoke(p0)
            5 ->
                callback.invoke(p0)
            6 ->
                callback.invoke(p0)
            7 ->
                callback.invoke(p0)
            8 ->
                callback.invoke(p0)
            9 ->
                callback.invoke(p0)
            10 ->
                callback.invoke(p0)
            11 ->
                callback.invoke(p0)
            12 ->
                callback.invoke(p0)
            13 ->
                callback.invoke(p0)
            14 ->
                callback.invoke(p0)
            15 ->
                callback.invoke(p0)
            16 ->
                callback.invoke(p0)
            17 ->
                callback.invoke(p0)
            18 ->
                callback.invoke(p0)
            19 ->
                callback.invoke(p0)
            20 ->
                callback.invoke(p0)
            21 ->
                callback.invoke(p0)
            22 ->
                callback.invoke(p0)
            23 ->
                callback.invoke(p0)
            24 ->
                callback.invoke(p0)
            25 ->
                callback.invoke(p0)
            26 ->
                callback.invoke(p0)
            27 ->
                callback.invoke(p0)
            // lis 28 is the last listed case, and 29 and above fall to else, which behaves the
            // same way.
            28 ->
                callback.invoke(p0)
            else ->
                callback.invoke(p0)
        }
    }
}

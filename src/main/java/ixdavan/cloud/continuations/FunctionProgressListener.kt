/*
 * Adapts a Firebase Storage progress callback to a one-argument function, passing each snapshot on
 * unchanged whatever the index.
 */
package ixdavan.cloud.continuations

import com.google.firebase.storage.OnProgressListener

class FunctionProgressListener(
    val function: Function1<Any?, Unit>,
    val index: Int) : OnProgressListener<Any> {
    override fun onProgress(taskSnapshot: Any) {
        when (index) {
            0 -> function.invoke(taskSnapshot)
            else -> function.invoke(taskSnapshot)
        }
    }
}

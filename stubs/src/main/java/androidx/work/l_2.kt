// Stands in for WorkManager's JobListenableFuture: a = the settable future it completes (i = set).
package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

class l_2 {
    val a = Settable()

    class Settable {
        val future: SettableFuture<Any?> = SettableFuture.create()

        fun i(value: Any?): Boolean = future.set(value)
    }
}

// Stands in for androidx.arch.core.executor.ArchTaskExecutor (obfuscated name): E() gives it,
// F() is isMainThread, G() postToMainThread.
package p

import androidx.arch.core.executor.ArchTaskExecutor

class a_2 private constructor(private val executor: ArchTaskExecutor) {

    fun F(): Boolean = executor.isMainThread

    fun G(runnable: Runnable) = executor.postToMainThread(runnable)

    companion object {
        @JvmStatic
        fun E(): a_2 = a_2(ArchTaskExecutor.getInstance())
    }
}

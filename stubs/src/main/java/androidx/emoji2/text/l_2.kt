// Stands in for the loader callback of emoji2's EmojiCompatInitializer.BackgroundDefaultLoader
// (obfuscated name; emoji2 is not served): it hands the outcome on to the caller's callback and
// then shuts the loading executor down. A = onFailed.
package androidx.emoji2.text

import java.util.concurrent.ThreadPoolExecutor

class l_2(private val callback: com.bumptech.glide.c_2, private val executor: ThreadPoolExecutor) {
    fun A(throwable: Throwable) {
        try {
            callback.A(throwable)
        } finally {
            executor.shutdown()
        }
    }
}

// Stands in for emoji2's FontRequestMetadataLoader (obfuscated name; emoji2 is not served): the
// context and the font request an emoji font would be loaded with; d = its lock, f = the executor
// loading runs on. As a metadata loader (j_2), b() loads: no emoji font provider runs here, so it
// reports the failure to the callback.
package androidx.emoji2.text

import android.content.Context
import java.util.concurrent.Executor

class p_2(context: Context, @JvmField val request: i5.b_2) : j_2 {
    @JvmField
    val context: Context = context.applicationContext

    @JvmField
    val d = Any()

    @JvmField
    var f: Executor? = null

    override fun b(callback: l_2) {
        callback.A(RuntimeException("EmojiCompat font provider not available on this device."))
    }
}

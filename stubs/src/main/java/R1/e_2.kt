// Stands in for a merged helper class of outside libraries (obfuscated name): Room's CoroutinesRoom
// execute calls (with and without a continuation passed by hand), StringUtil.appendPlaceholders, and
// the camera Logger's debug calls and ImageUtil's rotated aspect ratio.
package R1

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
object e_2 {

    /** CoroutinesRoom.execute in a transaction. */
    @JvmStatic
    suspend fun p(db: Any?, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(db as RoomDatabase, true, callable as Callable<Any?>)

    @JvmStatic
    fun p(db: Any?, callable: Callable<*>, continuation: T5.d_2): Any? =
        run(continuation) { p(db, callable) }

    /** CoroutinesRoom.execute with a cancellation signal. */
    @JvmStatic
    suspend fun q(db: Any?, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(db as RoomDatabase, inTransaction, signal, callable as Callable<Any?>)

    @JvmStatic
    fun q(db: Any?, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<*>, continuation: T5.d_2): Any? =
        run(continuation) { q(db, inTransaction, signal, callable) }

    @Suppress("UNCHECKED_CAST")
    private fun run(continuation: T5.d_2, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)

    /** StringUtil.appendPlaceholders. */
    @JvmStatic
    fun f(count: Int, builder: StringBuilder) {
        for (i in 0 until count) builder.append(if (i == 0) "?" else ",?")
    }

    /** Logger.isDebugEnabled. */
    @JvmStatic
    fun B(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)

    /** Logger.d. */
    @JvmStatic
    fun m(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** ImageUtil.getRotatedAspectRatio: the ratio as seen after turning by rotationDegrees. */
    @JvmStatic
    fun x(rotationDegrees: Int, aspectRatio: android.util.Rational): android.util.Rational =
        androidx.camera.core.internal.utils.ImageUtil.getRotatedAspectRatio(rotationDegrees, aspectRatio)
}

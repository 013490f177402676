/*
 * Builds a main-looper Handler whose messages are asynchronous and hands it to p6.d_2 once, when
 * the companion is first initialised. asAsyncHandler chooses how to build it from the API level.
 * On API 28 and later it reflectively calls Handler.createAsync. Below 28 it tries the hidden
 * (Looper, Callback, boolean) constructor and otherwise falls back to a plain Handler.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

abstract class MainHandlerHolder {
    companion object {
        @Volatile
        @JvmStatic
        private var choreographer: Choreographer? = null

        /**
         * The block runs once per class load, so a failed attempt is never retried, and the built
         * handler is not kept in any field.
         */
        init {
            // Failures while building the main-looper dispatcher are swallowed
            val mainDispatcher = runCatching {
                p6.d_2(asAsyncHandler(Looper.getMainLooper()))
            }.getOrNull()
        }

        // Builds a handler with asynchronous messages, through reflection
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun asAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is static, so it is invoked with a null receiver.
                return Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // The final true argument asks for asynchronous messages, and the null callback
                // adds no Handler.Callback.
                try {
                    val const = Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    return const
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                }
            }
            // This fallback is reached only below API 28 when the constructor lookup failed, and
            // its messages are synchronous.
            return Handler(looper)
        }
    }
}

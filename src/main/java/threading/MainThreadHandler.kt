package threading

import android.os.Handler
import android.os.Looper

/** One Handler on the main thread, shared. */
object MainThreadHandler {

    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun handler(): Handler = main
}

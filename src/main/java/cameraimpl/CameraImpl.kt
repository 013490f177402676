package cameraimpl

import android.util.ArrayMap
import app.core.RegisteredCallback
import java.util.concurrent.Executor

/** A camera: keeps the callbacks registered with it, each with its executor. */
class CameraImpl {
    @JvmField
    val callbackRegistry = CallbackRegistry()

    class CallbackRegistry {
        @JvmField
        val listeners = HashSet<RegisteredCallback?>()
        @JvmField
        val executors = ArrayMap<RegisteredCallback?, Executor?>()
    }
}

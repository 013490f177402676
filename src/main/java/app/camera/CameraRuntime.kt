package app.camera

import android.content.Context
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The camera runtime (CameraX's instance): its executor and the future of its initialisation. */
class CameraRuntime {
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
    @JvmField
    val initFuture: SettableFuture<Any?> = SettableFuture.create()
    @Volatile
    @JvmField
    var context: Context? = null
}

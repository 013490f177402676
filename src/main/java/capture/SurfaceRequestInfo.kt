package capture

import android.util.Size
import androidx.camera.core.SurfaceRequest
import java.util.concurrent.CompletableFuture

/** A preview's surface request: its size, and a completer finished once the request is served or dropped. */
class SurfaceRequestInfo(@JvmField val request: SurfaceRequest) {
    @JvmField
    val completer = CompletableFuture<Any?>()

    val size: Size get() = request.resolution

    fun willNotProvide(): Boolean = request.willNotProvideSurface()
}

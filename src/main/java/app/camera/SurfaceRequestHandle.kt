/*
 * Wraps a CameraX SurfaceRequest so callers can supply a surface to it or decline to.
 */
package app.camera

import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/** A preview's request for a surface (CameraX's SurfaceRequest). */
class SurfaceRequestHandle(@JvmField val request: SurfaceRequest) {
    fun supplySurface(surface: Surface, executor: Executor, consumer: Consumer<Any?>) {
        // The consumer gets the request's result on executor once the camera has finished with the
        // surface or will not use it.
        request.provideSurface(surface, executor) { consumer.accept(it) }
    }

    fun willNotProvide(): Boolean = request.willNotProvideSurface()

    override fun toString(): String = request.toString()
}

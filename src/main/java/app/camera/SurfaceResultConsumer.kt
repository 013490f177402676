package app.camera

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

/** Kind 1: once the camera is done with the surface, releases it and its texture. */
class SurfaceResultConsumer(private val kind: Int, private val surface: Surface, private val texture: SurfaceTexture) :
    Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        surface.release()
        texture.release()
    }
}

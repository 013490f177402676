package app.preview

import app.camera.SurfaceRequestHandle
import java.util.concurrent.atomic.AtomicReference

/** A preview drawn on a TextureView: the surface request it serves and the completer of its next frame. */
class TextureViewPreview(@JvmField var surfaceRequest: SurfaceRequestHandle) {
    @JvmField
    val nextFrameCompleter = AtomicReference<Any?>()
}

/*
 * Connects a SurfaceView to a pending surface request. The holder callback records the surface's
 * size as it changes and hands the surface over once it matches targetSize and is valid.
 * surfaceProvided limits this to one hand-over per surface lifetime. Destroying the surface before
 * the hand-over tells the request no surface will come and completes its completer with null.
 * request and targetSize must both be set before tryToComplete can provide anything, and each
 * surfaceChanged retries it.
 */
package preview

import android.util.Size
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.core.content.ContextCompat
import capture.SurfaceRequestInfo
import cameraview.SurfaceListener

/** A preview drawn on a SurfaceView; [surfaceCallback] serves the surface requests. */
class SurfaceViewPreview(@JvmField val surfaceView: SurfaceView) {
    @JvmField
    val surfaceCallback = SurfaceCallback(this)

    init {
        // Registered in init so surfaceChanged and surfaceDestroyed reach the callback from
        // construction on.
        surfaceView.holder.addCallback(surfaceCallback)
    }

    class SurfaceCallback(@JvmField val implementation: SurfaceViewPreview) : SurfaceHolder.Callback {
        @JvmField var request: SurfaceRequestInfo? = null
        @JvmField var listener: SurfaceListener? = null
        @JvmField var targetSize: Size? = null
        @JvmField var currentSize: Size? = null
        @JvmField var surfaceProvided = false
        @JvmField var pendingReset = false

        /** Drops the request still waiting for a surface. */
        fun cancelPrevious() {
            val previous = request ?: return
            previous.willNotProvide()
            previous.completer.complete(null)
            request = null
        }

        /** Provides the holder's surface if it has the requested size; false while it is still waited for. */
        fun tryToComplete(): Boolean {
            val pending = request ?: return false
            val surface = implementation.surfaceView.holder.surface
            // For example, a target of 1920x1080 while the holder reports 1080x1920 returns false
            // until a surfaceChanged brings a matching size.
            if (surfaceProvided || targetSize == null || targetSize != currentSize || surface == null || !surface.isValid) {
                return false
            }
            val done = listener
            pending.request.provideSurface(surface, ContextCompat.getMainExecutor(implementation.surfaceView.context)) {
                done?.onSurfaceProvided()
                pending.completer.complete(null)
            }
            // Set right after the hand-over, so a later surfaceChanged does not offer the same
            // surface twice.
            surfaceProvided = true
            return true
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            currentSize = Size(width, height)
            tryToComplete()
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            if (!surfaceProvided) {
                cancelPrevious()
            }
            request = null
            surfaceProvided = false
            currentSize = null
        }
    }
}

package app.util

// A camera preview's request for a surface: CameraX's SurfaceRequest.
typealias PreviewSurfaceRequest = androidx.camera.core.SurfaceRequest

/** Told when a preview asks for a surface to draw on. */
interface SurfaceReadyListener {
    fun onSurfaceReady(request: PreviewSurfaceRequest)
}

package cameraview

/** Told once a requested surface has been provided. */
fun interface SurfaceListener {
    fun onSurfaceProvided()
}

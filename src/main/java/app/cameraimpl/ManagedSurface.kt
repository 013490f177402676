package app.cameraimpl

import android.view.Surface

/** A surface that a capture session borrows; null once it has been closed. */
open class ManagedSurface(@JvmField var surface: Surface?) {
    val isClosed: Boolean get() = surface == null

    fun close() {
        surface = null
    }
}

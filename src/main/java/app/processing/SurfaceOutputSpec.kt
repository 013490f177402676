package app.processing

import androidx.concurrent.futures.CallbackToFutureAdapter

/** An output surface's rotation offset and whether it is mirrored. */
class SurfaceOutputSpec(@JvmField val rotationOffset: Int, @JvmField val mirrored: Boolean)

/** Takes the rotation a surface should be drawn at. */
interface RotationTarget {
    fun setRotation(degrees: Int, timestamp: Int)
}

/** Holds the completer of a future it completes later. */
open class SettableHolder {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

/** A processor's output surface; closeCompleter completes its close future. */
open class ProcessorSurfaceOutput {
    @JvmField
    var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}

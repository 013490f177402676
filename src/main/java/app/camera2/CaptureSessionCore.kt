package app.camera2

/** The synchronized capture session whose surfaces are gathered before it opens. */
open class CaptureSessionCore {
    override fun toString(): String = "CaptureSession@" + Integer.toHexString(hashCode())
}

package app.cameraimpl

/** A capture session's surface was closed before the session could use it. */
class ClosedSurfaceException(message: String, @JvmField val surface: ManagedSurface) : Exception(message)

package camera

/** A camera step a deferred action hands to its executor. */
interface CameraTask

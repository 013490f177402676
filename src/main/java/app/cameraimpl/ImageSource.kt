package app.cameraimpl

/** A camera image reader (CameraX's ImageReaderProxy, written E.M_2 elsewhere). */
typealias ImageSource = E.M_2

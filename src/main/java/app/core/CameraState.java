package app.core;

/** A camera's state, as its control reports it. */
public class CameraState {
}

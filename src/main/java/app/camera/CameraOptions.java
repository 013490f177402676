package app.camera;

/** Options applied to a camera through its control. */
public class CameraOptions {
}

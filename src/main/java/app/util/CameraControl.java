package app.util;

import app.camera.CameraOptions;
import app.core.CameraState;

/** Reads a camera's state and capture time, and applies options to it. */
public interface CameraControl {
    CameraState getState();

    long getTimestamp();

    void setConfig(CameraOptions options);
}

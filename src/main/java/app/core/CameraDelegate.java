package app.core;

import app.util.CameraControl;

/** The camera a DelegatingCameraControl hands its calls on to. */
public interface CameraDelegate extends CameraControl {
}

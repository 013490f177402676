package app.camera2

/** One still capture submitted to the camera; its builder's callbacks complete it. */
class StillCaptureRequest

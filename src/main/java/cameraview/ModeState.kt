package cameraview

/** Which of two behaviours is in force: the primary one or the other. */
class ModeState(@JvmField var primary: Boolean)

package app.camera

import android.hardware.camera2.params.StreamConfigurationMap

/** Holds the camera's stream configuration map, whose output sizes ViewHelper caches. */
class CameraSizeWrapper(@JvmField val map: StreamConfigurationMap)

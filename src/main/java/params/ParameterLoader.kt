package params

import cameraview.ParameterTarget

/** Hands stored camera parameters on to a target, one entry at a time. */
class ParameterLoader {
    fun loadEntry(target: ParameterTarget?, entry: MutableMap.MutableEntry<*, *>?) {
        if (target != null && entry != null) {
            target.setParameter(entry.key, entry.value)
        }
    }
}

package cameraview

/** Takes camera parameters one key at a time. */
interface ParameterTarget {
    fun setParameter(key: Any?, value: Any?)
}

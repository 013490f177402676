package support

/** Holds a camera state live data. */
class LiveDataHolder(@JvmField val liveData: Any)

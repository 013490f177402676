package app.io.streams

object StreamUtil {
    /** A fresh, empty holder for one stream's items. */
    @JvmStatic
    fun create(): Any = ArrayList<Any?>()
}

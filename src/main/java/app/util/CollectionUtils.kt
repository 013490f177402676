package app.util

object CollectionUtils {
    // ("/Captures/", "a.jpg") gives "/Captures/a.jpg".
    @JvmStatic
    fun pathWithPrefix(prefix: String, segment: String?): String = prefix + segment
}

package app.collection

object CollectionUtils {
    /** Joins a prefix and a name, e.g. ("/Captures/", "a.jpg") gives "/Captures/a.jpg". */
    @JvmStatic
    fun concat(prefix: String, name: String?): String = prefix + name
}

package app.layout

object LayoutMapUtil {
    /** The parts written one after another, e.g. ("/", ".", "AD", 1, "/") gives "/.AD1/". */
    @JvmStatic
    fun buildPath(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }
}

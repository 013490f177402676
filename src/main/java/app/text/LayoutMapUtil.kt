package app.text

object LayoutMapUtil {
    /** Joins first label, first value, second label, second value, e.g. "index: 3, size: 2". */
    @JvmStatic
    fun interleave(first: Int, second: Int, firstLabel: String, secondLabel: String): String =
        firstLabel + first + secondLabel + second
}

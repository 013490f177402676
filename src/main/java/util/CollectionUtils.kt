package util

object CollectionUtils {

    /** Joins the two parts in order, e.g. ("SCAN", "0") gives "SCAN0". */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}

package util

object CollectionUtils {

    /** Joins the two parts in order, e.g. ("SCAN", "0") gives "SCAN0". */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** The values 1 to [count] of an enum kept as ints, in ordinal order. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}

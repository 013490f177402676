/*
 * Gives index ranges: count 3 yields 0..2, and zero or less yields none.
 */
package enums

object CollectionUtils {
    /** 0 until [count]. */
    @JvmStatic
    fun intRange(count: Int): IntRange = 0 until count
}

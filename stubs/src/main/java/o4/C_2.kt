// Stands in for an obfuscated collection helper (o4.C_2): e checks that the first count elements
// of an array are non-null, as Play Billing's immutable lists require.
package o4

object C_2 {
    @JvmStatic
    fun e(count: Int, elements: Array<Any?>): Array<Any?> {
        for (i in 0 until count) {
            if (elements[i] == null) {
                throw NullPointerException("at index $i")
            }
        }
        return elements
    }
}

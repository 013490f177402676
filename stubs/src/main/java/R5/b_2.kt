// Stands in for kotlin.collections.builders.ListBuilder (obfuscated name): a list built then sealed;
// e = backing list (only set on sub-lists), d = read-only, c = length, m = checkIsMutable, X = the
// empty list.
package R5

class b_2 : ArrayList<Any?>() {
    @JvmField
    var e: Any? = null

    @JvmField
    var d = false

    val c: Int get() = size

    fun m() {
        if (d) throw UnsupportedOperationException()
    }

    companion object {
        @JvmField
        val X = b_2().also { it.d = true }
    }
}

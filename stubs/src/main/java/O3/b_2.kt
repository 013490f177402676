// Stands in for a merged helper class of outside libraries (obfuscated name): androidx.core's
// Preconditions checks and Room's RelationUtil.recursiveFetchLongSparseArray (fetches relation keys
// in batches of 999, SQLite's variable limit).
package O3

object b_2 {

    /** checkNotNull */
    @JvmStatic
    fun <T> p(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())

    /** checkNotNull */
    @JvmStatic
    fun <T> o(reference: T?, message: Any): T = p(reference, message)

    /** checkState */
    @JvmStatic
    fun t(expression: Boolean, message: String) = check(expression) { message }

    /** checkState, message first */
    @JvmStatic
    fun u(message: String, expression: Boolean) = check(expression) { message }

    /** checkArgument, message first */
    @JvmStatic
    fun i(message: String, expression: Boolean) = require(expression) { message }

    /** checkArgumentNonnegative */
    @JvmStatic
    fun l(value: Int): Int {
        require(value >= 0)
        return value
    }

    /** RelationUtil.recursiveFetchLongSparseArray */
    @JvmStatic
    fun Y(map: U.f_2, isRelationCollection: Boolean, fetchBlock: (U.f_2) -> Unit) {
        val batch = U.f_2()
        var count = 0
        for (index in 0 until map.size()) {
            batch.put(map.keyAt(index), if (isRelationCollection) map.valueAt(index) else null)
            count++
            if (count == 999) {
                fetchBlock(batch)
                if (!isRelationCollection) map.putAll(batch)
                batch.clear()
                count = 0
            }
        }
        if (count > 0) {
            fetchBlock(batch)
            if (!isRelationCollection) map.putAll(batch)
        }
    }
}

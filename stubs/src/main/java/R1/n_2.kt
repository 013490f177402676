// Stands in for androidx.work.impl.model.WorkSpec (obfuscated name): the worker class and `e`, the
// input data (androidx.work.Data, or the code's own Data object that holds one).
package R1

import androidx.work.Data

class n_2(@JvmField val a: String, @JvmField val c: String) {

    @JvmField
    var e: Any? = null

    /** the input as a served Data */
    fun input(): Data = when (val value = e) {
        null -> Data.EMPTY
        is Data -> value
        is Map<*, *> -> Data.Builder().putAll(value.entries.associate { it.key.toString() to it.value }).build()
        else -> value.javaClass.declaredFields.firstNotNullOfOrNull { field ->
            field.isAccessible = true
            when (val inner = field.get(value)) {
                is Data -> inner
                is Map<*, *> -> Data.Builder().putAll(inner.entries.associate { it.key.toString() to it.value }).build()
                else -> null
            }
        } ?: Data.EMPTY
    }
}

// Stands in for androidx.collection.LongSparseArray (obfuscated name and members).
package U

import androidx.collection.LongSparseArray

open class f_2 : LongSparseArray<Any?>() {
    fun g(): Boolean = isEmpty
    fun j(): Int = size()
    fun h(index: Int): Long = keyAt(index)
    fun f(key: Long, fallback: Any?): Any? = get(key, fallback)
    fun d(key: Long): Boolean = containsKey(key)
    fun i(key: Long, value: Any?) = put(key, value)
}

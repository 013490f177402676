/*
 * Wraps Guava's MoreObjects.toStringHelper. Here add takes the value before its name and returns
 * the same wrapper, so calls chain.
 */
package app.common

import com.google.common.base.MoreObjects

/** Builds an object's toString text from named values (Guava's toStringHelper). */
object ObjectHelpers {
    @JvmStatic
    fun toStringHelper(self: Any): ToStringHelper = ToStringHelper(MoreObjects.toStringHelper(self))

    class ToStringHelper(private val helper: MoreObjects.ToStringHelper) {
        // The arguments are swapped to the name-then-value order that Guava expects.
        fun add(value: Any?, name: String): ToStringHelper {
            helper.add(name, value)
            return this
        }

        override fun toString(): String = helper.toString()
    }
}

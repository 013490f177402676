/*
 * Exposes an array of enum constants as a read-only, serializable list whose lookups rely on each
 * constant sitting at the index equal to its ordinal.
 */
package app.enums

import app.text.LayoutMapUtil
import java.io.Serializable

internal class EnumEntriesList(val entries: Array<Enum<*>>) : AbstractList<Enum<*>>(), EnumEntries<Enum<*>>, Serializable {
    override val size: Int
        get() = entries.size

    override operator fun get(index: Int): Enum<*> {
        val entries = entries
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException(LayoutMapUtil.interleave(index, length, "index: ", ", size: "))
        }
        return entries[index]
    }

    override fun contains(element: Enum<*>): Boolean {
        val ordinal = element.ordinal
        val entries = entries
        // Indexing by ordinal makes membership a single array read; the equality check rejects a
        // constant of another enum with the same ordinal.
        return (if (ordinal >= 0 && ordinal <= entries.size - 1) entries[ordinal] else null) == element
    }

    override fun indexOf(element: Enum<*>): Int {
        val ordinal = element.ordinal
        val entries = entries
        return if ((if (ordinal >= 0 && ordinal <= entries.size - 1) entries[ordinal] else null) == element) ordinal else -1
    }

    /**
     * Each constant occupies one slot, so its first and last index are the same.
     */
    override fun lastIndexOf(element: Enum<*>): Int = indexOf(element)
}

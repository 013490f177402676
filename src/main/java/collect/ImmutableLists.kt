package collect

import java.util.Collections

/** Immutable list views. */
object ImmutableLists {
    /** The first size elements of array as a list that cannot be changed. */
    @JvmStatic
    fun asImmutableList(size: Int, array: Array<Any?>): List<Any?> =
        Collections.unmodifiableList(array.copyOf(size).asList())
}

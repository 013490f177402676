/*
 * Stores a coroutine context as a left-leaning chain: each node holds one element plus the rest of
 * the context on its left, and the chain ends in a plain element. Lookup, size and equality walk
 * the chain in loops. fold recurses leftmost first, so elements are visited in the order they were
 * added, and plus hands merging to ContextFolder.
 */
package app.coroutine

import java.io.Serializable

internal class CombinedContext(val element: ContextElement, val left: CoroutineContext) : CoroutineContext, Serializable {
    override operator fun <E : ContextElement> get(key: ContextKey<E>): E? {
        var current: CombinedContext = this
        // Checks each node's element in turn. The last left is not a CombinedContext, so its own
        // get ends the search.
        while (true) {
            val caElement = current.element[key]
            if (caElement != null)
                return caElement
            val next = current.left
            if (next is CombinedContext)
                current = next
            else
                return next[key]
        }
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else context.fold(this, ContextFolder.plusFolder)

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves only the left side.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = left
        // Starts at 2 because this node and the final plain element each count once. For example,
        // element plus CombinedContext(b, c) gives 3.
        var size = 2
        while (true) {
            cur = (cur as? CombinedContext ?: return size).left
            size++
        }
    }

    private fun contains(element: ContextElement): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur: CombinedContext = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) cur = next else return contains(next as ContextElement)
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" +
                fold("", ContextFolder.stringFolder) +
                "]"
}

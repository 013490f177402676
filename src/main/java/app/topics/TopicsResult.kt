/*
 * Holds fetched topics and compares results as sets.
 */
package app.topics

import java.util.HashSet
import java.util.Objects

/** Output of fetching topics. */
class TopicsResult(topics: List<TagInsertionAdapter>) {
    val topics: List<TagInsertionAdapter> = topics

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is TopicsResult)) return false
        // Equality needs equal sizes and the same distinct elements, so order is ignored; [a,a,b]
        // equals [a,b,b].
        return if (topics.size != other.topics.size) false else HashSet(topics) == HashSet(other.topics)
    }

    override fun hashCode(): Int {
        // Hashing the set keeps hashCode consistent with this order-insensitive equality.
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}

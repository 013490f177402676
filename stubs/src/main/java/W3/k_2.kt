// Stands in for an immutable-list helper (obfuscated name): j makes an unmodifiable list of the first
// count items.
package W3

import java.util.Collections

object k_2 {
    @JvmStatic
    fun j(count: Int, items: Array<Any?>): List<Any?> = Collections.unmodifiableList(items.copyOf(count).asList())
}

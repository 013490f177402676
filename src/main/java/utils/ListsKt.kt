@file:JvmName("ListsKt")

package utils

/** The last element; throws NoSuchElementException when the list is empty. */
fun <T> last(list: List<T>): T {
    if (list.isEmpty()) throw NoSuchElementException("List is empty.")
    return list[list.size - 1]
}

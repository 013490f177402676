/*
 * Acts as the context with no elements: lookups give null, fold returns its seed, plus returns the
 * other context, and removing a key changes nothing.
 */
package app.coroutine

import java.io.Serializable

object EmptyContext : CoroutineContext, Serializable {
    override fun <E : ContextElement> get(key: ContextKey<E>): E? {
        return null
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        initial

    override fun plus(context: CoroutineContext): CoroutineContext =
        context

    override fun minusKey(key: ContextKey<*>): CoroutineContext =
        this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

}

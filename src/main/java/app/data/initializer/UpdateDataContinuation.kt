/*
 * Wraps a suspend block and its argument as a scope-taking function that ignores the scope and
 * returns block(receiver).
 */
package app.data.initializer

import coroutines.CoroutineScope

class UpdateDataContinuation(
    private val block: suspend (Any?) -> Any?,
    private val receiver: Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return block(receiver)
    }
}

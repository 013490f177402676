/*
 * Merges one element into an accumulated context during plus. An element with the same key is
 * replaced. Any element under ElementKey is moved to the outermost node, so get finds it at the
 * first step.
 */
package app.coroutine

internal class ContextFolder : (CoroutineContext, ContextElement) -> CoroutineContext {

    override fun invoke(acc: CoroutineContext, element: ContextElement): CoroutineContext {
        val removed = acc.minusKey(element.key)
        if (removed === EmptyContext)
            return element
        val interceptor = removed[ElementKey]
        return if (interceptor == null) CombinedContext(element, removed) else
            removed.minusKey(ElementKey)
                .let { if (it === EmptyContext) CombinedContext(interceptor, element) else CombinedContext(interceptor, CombinedContext(element, it)) }
    }

    companion object {
        val stringFolder: (String, ContextElement) -> String = { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        val plusFolder = ContextFolder()
    }

}

// Stands in for kotlinx.coroutines.internal.ScopeCoroutine (an internal class; obfuscated name) as
// the undispatched start uses it: W is makeCompletingOnce, which keeps the block's result as this
// coroutine's final state and gives it back. It has no children to wait for, so it never answers
// o6.C_2.e (completing, waiting for children).
package t6

open class s_2<T> {
    @JvmField
    var state: Any? = null

    fun W(proposedUpdate: Any?): Any? {
        state = proposedUpdate
        return proposedUpdate
    }
}

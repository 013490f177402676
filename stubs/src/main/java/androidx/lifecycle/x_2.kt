// Stands in for LifecycleRegistry: e is handleLifecycleEvent.
package androidx.lifecycle

open class x_2(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    fun e(event: Lifecycle.Event) = handleLifecycleEvent(event)
}

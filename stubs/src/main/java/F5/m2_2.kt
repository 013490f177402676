// Stands in for an RPC shared resource holder (obfuscated name and members): a takes the resource's
// shared instance, creating it for the first taker; b gives it back, closing it when the last one is
// given back.
package F5

import java.util.IdentityHashMap

object m2_2 {
    private class Entry(val instance: Any?) {
        var refCount = 0
    }

    private val instances = IdentityHashMap<l2_2, Entry>()

    @JvmStatic
    @Synchronized
    fun a(resource: l2_2): Any? {
        val entry = instances.getOrPut(resource) { Entry(resource.a()) }
        entry.refCount++
        return entry.instance
    }

    @JvmStatic
    @Synchronized
    fun b(resource: l2_2, instance: Any?) {
        val entry = instances[resource]
        require(entry != null && entry.instance === instance) { "Releasing the wrong instance" }
        if (--entry.refCount == 0) {
            instances.remove(resource)
            resource.b(instance)
        }
    }
}

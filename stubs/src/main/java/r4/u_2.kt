// Stands in for Gson's UnsafeAllocator (obfuscated name): a makes an instance without a
// constructor, through Gson's own allocator.
package r4

import com.google.gson.internal.UnsafeAllocator

class u_2 {
    fun a(type: Class<*>): Any = UnsafeAllocator.INSTANCE.newInstance(type)

    companion object {
        @JvmField
        val a = u_2()
    }
}

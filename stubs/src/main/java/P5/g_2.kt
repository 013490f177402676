// Stands in for kotlin's SynchronizedLazyImpl (obfuscated name): a value made once, on first use.
package P5

class g_2(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

// Stands in for OpenCV's async service helper (obfuscated name): a the engine, b the loader callback,
// c the market link, d the context, e the service connection; X is set once an install started.
package P7

class E_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    companion object {
        @JvmField
        var X = false
    }
}

// Stands in for kotlinx.coroutines.CompletedExceptionally (obfuscated name): `a` is the cause.
package o6

class u_2(handled: Boolean, @JvmField val a: Throwable) {
    @Volatile
    var handled: Boolean = handled
}

// Stands in for an obfuscated merged class of outside libraries (f2.b_2): kind picks its role and b
// is what it wraps (29: ActivityOptionsCompat, b the platform ActivityOptions; 0: a shared
// instance kept per application, b what it was built on; 9: the function that turns the
// initialised CameraX instance into the shared camera provider, b the context holder it is bound
// to).
package f2

open class b_2(@JvmField val b: Any?, @JvmField val kind: Int) : androidx.arch.core.util.Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = androidx.camera.lifecycle.c_2.f
}

// Stands in for an obfuscated merged class of outside libraries (f2.b_2): kind picks its role and b
// is what it wraps (29: ActivityOptionsCompat, b the platform ActivityOptions; 0: a shared
// instance kept per application, b what it was built on).
package f2

open class b_2(@JvmField val b: Any?, @JvmField val kind: Int)

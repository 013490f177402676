// Stands in for a helper of an outside library (obfuscated name) that keeps two parts, c and d,
// which its users read and build from.
package D6

class j_2(@JvmField var c: Any?, @JvmField var d: Any?)

// Stands in for Kotlin's StringsKt (obfuscated name): isBlank, equals with ignoreCase, contains.
package m6

object l_2 {
    @JvmStatic
    fun P(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun K(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun J(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}

// Stands in for an unidentified library singleton (obfuscated name x6.e_2): a() returns its one
// shared instance, as a getInstance() does. Only V6.a_2's unused kind-23 construction reads it.
package x6

class e_2 private constructor() {
    companion object {
        private val instance = e_2()

        @JvmStatic
        fun a(): e_2 = instance
    }
}

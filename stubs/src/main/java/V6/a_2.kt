// Stands in for an unidentified library object (obfuscated name V6.a_2) that the dispatching holder's
// Boolean constructor (kind 23, which no app code makes) builds: c the holder that owns it, a the
// flag it was given, d the shared x6.e_2 instance. Only the fields that constructor sets.
package V6

class a_2 {
    @JvmField
    var c: Any? = null

    @JvmField
    var a: Boolean = false

    @JvmField
    var d: Any? = null
}

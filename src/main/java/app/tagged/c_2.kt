package app.tagged

/**
 * A component as the holder's Set constructor (kind 0, which no app code makes) reads it: a is
 * what it provides, stored under the a_2 class key. The type it stands for is not identified.
 */
class c_2(@JvmField val a: Any?)

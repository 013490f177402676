// Stands in for an obfuscated merged class (d7.a_2): kind picks its role (a list-update callback
// for the paging differ, a billing params builder for kind 13).
package d7

open class a_2(@JvmField val kind: Int)

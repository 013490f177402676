// Stands in for appcompat's CascadingMenuPopup.CascadingMenuInfo (obfuscated name): a is the
// window showing the menu b, c its position.
package n

class d_2(@JvmField val a: o.N_2, @JvmField val b: k_2, @JvmField val c: Int)

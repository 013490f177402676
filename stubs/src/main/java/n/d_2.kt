// Stands in for appcompat's CascadingMenuPopup.CascadingMenuInfo (package-private; obfuscated name
// and members): b the menu shown at one level of a cascading popup.
package n

class d_2(@JvmField val b: k_2)

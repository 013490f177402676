// Stands in for a Material checked-state listener (obfuscated name): a(id, checked) reports a
// button of a group being checked or unchecked.
package j3

interface e_2 {
    fun a(id: Int, checked: Boolean)
}

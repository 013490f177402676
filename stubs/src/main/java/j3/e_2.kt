// Stands in for a Material checked-state listener (obfuscated name): a(id, checked) reports a
// button of a group being checked or unchecked.
package j3

import com.google.android.material.button.MaterialButtonToggleGroup

interface e_2 : MaterialButtonToggleGroup.OnButtonCheckedListener {
    fun a(id: Int, checked: Boolean)

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) = a(checkedId, isChecked)
}

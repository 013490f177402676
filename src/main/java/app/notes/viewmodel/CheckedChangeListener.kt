/*
 * Reacts to a compound button's checked change according to kind. Kinds 0, 1 and 2 store that
 * number in the list activity's lastPosition when the button turns checked. Any other kind treats
 * target as a Chip and relays the change through the chip's own fields.
 */
package app.notes.viewmodel

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.e0
import com.google.android.material.chip.f0_3
import com.google.android.material.internal.s1_2 as s1
import tech.cybevel.ixdavan.ui.notes.NoteListActivity

class CheckedChangeListener(val target: KeyEvent.Callback, val kind: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        when(kind){
            // Unchecking changes nothing, so lastPosition keeps the last option checked.
            // NoteListDialogListener sends it as restore_mode.
            0 -> {
                if (p1){
                    (target as NoteListActivity).lastPosition = 0;
                }
            }
            1 -> {
                if (p1){
                    (target as NoteListActivity).lastPosition = 1;
                }
            }
            2 -> {
                if (p1){
                    (target as NoteListActivity).lastPosition = 2;
                }
            }
            else -> {
                // The cast throws ClassCastException unless target is a Chip.
                val chip = target as Chip
                val internalListener = chip.f0_3
                if (internalListener != null){
                    val group = (internalListener as v2.a_2).a as s1.a_2
                    val changed = if (p1) group.a(chip) else group.e(chip, group.b)
                    if (changed){
                        group.d()
                    }
                }
                val onCheckedChangeListener = chip.e0
                if (onCheckedChangeListener != null){
                    onCheckedChangeListener.onCheckedChanged(p0, p1);
                }
            }
        }
    }
}

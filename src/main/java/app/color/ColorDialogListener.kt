package app.color

import android.content.DialogInterface
import app.binding.addpage.ComponentHolder

/** "Select" in the colour dialog: hands the picker's colour (in [holder].primary) on to [onSelected]. */
class ColorDialogListener(
    private val holder: ComponentHolder,
    private val onSelected: (Array<Int>) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val picker = holder.primary as ColorPickerView
        onSelected(arrayOf(picker.getSelectedColor()))
    }
}

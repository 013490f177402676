/*
 * Collects the title, input mode, calendar constraints and initial selection, then build turns
 * them into a single-date MaterialDatePicker wrapped in Picker. After building, the picker is
 * reached only through show and the listener holder a.
 */
package pickers

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** The single-date picker's builder under the names the expiry dialog uses. */
class OpenCallback(private val selector: com.google.android.material.datepicker.w_2) {
    var titleText: String? = null
    /**
     * Passed straight to setInputMode: 0 opens the calendar view and 1 opens text entry.
     */
    var mode = 0
    var constraints: CalendarConstraints? = null
    var selection: Long? = null

    fun build(): Picker {
        val builder = MaterialDatePicker.Builder.datePicker().setTitleText(titleText).setInputMode(mode)
        constraints?.let { builder.setCalendarConstraints(it) }
        // With no selection set, the picker opens on selector.a. Settings are read at each build,
        // so changes affect only pickers built afterwards.
        builder.setSelection(selection ?: selector.a)
        return Picker(builder.build())
    }

    /** The built picker: `a` takes its positive-button listeners. */
    class Picker(private val picker: MaterialDatePicker<Long>) {
        val a = Listeners()

        fun show(manager: FragmentManager, tag: String?) = picker.show(manager, tag)

        inner class Listeners {
            // The Boolean is whatever addOnPositiveButtonClickListener returns for the add.
            fun add(listener: MaterialPickerOnPositiveButtonClickListener<in Long>): Boolean =
                picker.addOnPositiveButtonClickListener(listener)
        }
    }
}

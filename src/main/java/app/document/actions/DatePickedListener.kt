package app.document.actions

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** Hands the date picked in the expiry picker (UTC millis) to the document's callback. */
class DatePickedListener(private val callback: (Any?) -> Any) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        callback(selection)
    }
}

package tech.cybevel.ixdavan.views.pinview

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A PIN entry field: numeric and hidden; the screens read the entered digits as its text. */
open class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /** The paint the digits are drawn with. */
    val textPaint: TextPaint get() = paint

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    companion object {
        /** No input filters. */
        @JvmField
        val FILTERS: Array<InputFilter> = arrayOf()
    }
}

package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Base of a note's checklist item label: an AppCompat text view. */
open class BasePrintLayoutBinding(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)

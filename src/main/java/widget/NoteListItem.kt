package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Base of a note's checklist item field: an AppCompat edit text. */
open class NoteListItem(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)

package app.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText

/** The new-tag dialog's views (layout tag_dialog): its root and the tag name field. */
class ButtonCallback(val root: ConstraintLayout, val tagNameInput: TextInputEditText)

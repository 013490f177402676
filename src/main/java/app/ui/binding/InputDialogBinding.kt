package app.ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText

/** The views of the share-by-email dialog (share_image_dialog): its root and the address input. */
class InputDialogBinding(@JvmField val root: ConstraintLayout, @JvmField val inputField: TextInputEditText)

package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.util.SparseArray

/**
 * Builds the app's alert dialogs from DialogParams. The cancel setters (setCancelListener,
 * setOnCancel, setNegativeListener, setDismissListener) all set a "Cancel" negative button.
 */
open class AlertDialogBuilder @JvmOverloads constructor(context: Context, private val themeResId: Int = 0) {

    val params = DialogParams(context)

    /** View types handed out by ViewHelper, and the items registered under them. */
    @JvmField var nextId = 0
    @JvmField val items: Any = SparseArray<Any>()

    fun setTitle(titleId: Int): AlertDialogBuilder = apply { params.title = params.context.getText(titleId) }

    fun setTitleRes(titleId: Int): AlertDialogBuilder = setTitle(titleId)

    fun setMessage(messageId: Int): AlertDialogBuilder = apply { params.message = params.context.getText(messageId) }

    fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        setPositiveButton(params.context.getText(textId), listener)

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { params.positiveText = text; params.positiveListener = listener }

    fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { params.negativeText = params.context.getText(textId); params.negativeListener = listener }

    fun setNegativeListener(listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        setNegativeButton(android.R.string.cancel, listener)

    fun setCancelListener(listener: DialogInterface.OnClickListener?): AlertDialogBuilder = setNegativeListener(listener)

    fun setOnCancel(listener: DialogInterface.OnClickListener?): AlertDialogBuilder = setNegativeListener(listener)

    fun setDismissListener(listener: DialogInterface.OnClickListener?): AlertDialogBuilder = setNegativeListener(listener)

    /** Makes the dialog (h.j_2, the app's AlertDialog); its alert.positiveButton exists after show(). */
    fun create(): h.j_2 {
        val dialog = h.j_2(params.context, themeResId)
        params.title?.let { dialog.setTitle(it) }
        params.message?.let { dialog.setMessage(it) }
        params.view?.let { dialog.setView(it) }
        params.positiveText?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, params.positiveListener) }
        params.negativeText?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, params.negativeListener) }
        return dialog
    }
}

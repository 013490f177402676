package alert

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import controller.DialogParams

/**
 * Material alert dialog builder whose title and view may also be set through params; those are
 * applied when the dialog is created.
 */
open class AlertBuilder @JvmOverloads constructor(context: Context, themeResId: Int = 0) : MaterialAlertDialogBuilder(context, themeResId) {
    val params: Any = DialogParams().also { it.context = context }

    fun setTitleRes(titleId: Int): AlertBuilder {
        setTitle(titleId)
        return this
    }

    fun setCancelListener(listener: DialogInterface.OnCancelListener?): AlertBuilder {
        setOnCancelListener(listener)
        return this
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener?): AlertBuilder {
        setOnDismissListener(listener)
        return this
    }

    /** A Cancel button with this listener. */
    fun setNegativeListener(listener: DialogInterface.OnClickListener?): AlertBuilder {
        setNegativeButton(android.R.string.cancel, listener)
        return this
    }

    override fun create(): AlertDialog {
        val p = params as DialogParams
        p.title?.let { setTitle(it) }
        (p.customView ?: p.view)?.let { setView(it) }
        p.negativeText?.let { setNegativeButton(it, p.negativeListener) }
        return super.create()
    }
}

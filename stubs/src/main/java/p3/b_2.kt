// Stands in for com.google.android.material.dialog.MaterialAlertDialogBuilder (obfuscated name and
// members): `b` holds the parameters, f() makes the dialog (h.j_2).
package p3

import android.content.Context
import android.content.DialogInterface

class b_2(private val context: Context) {

    @JvmField
    val b = h.g_2()

    /** setTitle */
    fun r(titleId: Int): b_2 = apply { b.d = context.getText(titleId) }

    /** setMessage */
    fun l(messageId: Int): b_2 = apply { b.f = context.getText(messageId) }

    /** setPositiveButton */
    fun o(textId: Int, listener: DialogInterface.OnClickListener?): b_2 = p(context.getText(textId), listener)

    /** setPositiveButton */
    fun p(text: CharSequence, listener: DialogInterface.OnClickListener?): b_2 =
        apply { b.positiveText = text; b.positiveListener = listener }

    /** setNegativeButton */
    fun n(text: CharSequence, listener: DialogInterface.OnClickListener?): b_2 =
        apply { b.negativeText = text; b.negativeListener = listener }

    /** setNegativeButton with the platform's "Cancel" */
    fun m(listener: DialogInterface.OnClickListener?): b_2 = n(context.getText(android.R.string.cancel), listener)

    /** setSingleChoiceItems */
    fun q(items: Array<CharSequence>, checkedItem: Int, listener: DialogInterface.OnClickListener?): b_2 =
        apply { b.items = items; b.checkedItem = checkedItem; b.itemListener = listener }

    /** create */
    fun f(): h.j_2 {
        // The dialog gets none of the Material background shape or insets that
        // MaterialAlertDialogBuilder applies.
        val dialog = h.j_2(context)
        b.d?.let { dialog.setTitle(it) }
        b.f?.let { dialog.setMessage(it) }
        (b.p as? android.view.View)?.let { dialog.setView(it) }
        b.positiveText?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, b.positiveListener) }
        b.negativeText?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, b.negativeListener) }
        b.items?.let { items ->
            val list = android.widget.ListView(context)
            list.choiceMode = android.widget.ListView.CHOICE_MODE_SINGLE
            list.adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items)
            if (b.checkedItem >= 0) list.setItemChecked(b.checkedItem, true)
            list.setOnItemClickListener { _, _, position, _ -> b.itemListener?.onClick(dialog, position) }
            // AlertDialog puts the list in the message's place and keeps a custom view beside it,
            // but here the list becomes the dialog's view, which replaces any view set above while
            // the message stays.
            dialog.setView(list)
        }
        dialog.setCancelable(b.k)
        return dialog
    }
}

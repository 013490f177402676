// Stands in for androidx.appcompat.app.AlertController.AlertParams (obfuscated name and fields):
// what a dialog builder (p3.b_2) collects before it makes the dialog.
package h

import android.content.DialogInterface

class g_2 {
    /** mTitle */
    @JvmField var d: CharSequence? = null
    /** mMessage */
    @JvmField var f: CharSequence? = null
    /** mCancelable */
    @JvmField var k: Boolean = true
    /** mView */
    @JvmField var p: Any? = null
    /** mCheckedItems */
    @JvmField var q: BooleanArray? = null

    @JvmField var positiveText: CharSequence? = null
    @JvmField var positiveListener: DialogInterface.OnClickListener? = null
    @JvmField var negativeText: CharSequence? = null
    @JvmField var negativeListener: DialogInterface.OnClickListener? = null
    @JvmField var items: Array<CharSequence>? = null
    @JvmField var checkedItem: Int = -1
    @JvmField var itemListener: DialogInterface.OnClickListener? = null
}

package app.dialog

import android.content.Context
import android.util.SparseArray

/**
 * The app's alert dialog builder under the name the home and menu actions use. ViewHelper also
 * uses one as the shared view-type pool: nextId is the next global type, items maps types to items.
 */
class AlertDialogBuilder @JvmOverloads constructor(context: Context, themeResId: Int = 0) : alert.AlertBuilder(context, themeResId) {
    @JvmField
    var nextId = 0

    @JvmField
    val items: Any = SparseArray<Any>()
}

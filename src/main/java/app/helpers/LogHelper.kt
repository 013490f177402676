package app.helpers

import android.content.Context
import utils.AeroUtils

/** Small helpers of the document menus. */
object LogHelper {
    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

    /** Shares a document through the cloud: its upload is enqueued (the upload worker syncs it). */
    @JvmStatic
    fun shareDocument(context: Context, docId: Int) {
        AeroUtils.enqueueUpload(context, docId)
    }
}

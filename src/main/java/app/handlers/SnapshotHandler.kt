package app.handlers

import app.autoscan.ui.ConfirmClickHandler
import app.model.AeroDocument
import app.ui.binding.SyncCheckBoxBinding
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

/**
 * Handles the fetched cloud record of one selected document in a batch delete: kind 2 on the folder
 * screen, kind 4 on the tag screen. The work is the single-document delete's (ConfirmClickHandler)
 * for the signed-in user.
 */
class SnapshotHandler(
    private val activity: Any,
    private val binding: SyncCheckBoxBinding,
    private val document: AeroDocument,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(snapshot: Any?) {
        if (kind == 2) {
            val activity = activity as FolderActivity
            ConfirmClickHandler(binding, document, activity, activity.auth.uid as Any, 2).invoke(snapshot)
        } else {
            val activity = activity as TagDocumentsActivity
            ConfirmClickHandler(binding, document, activity, activity.auth.uid as Any, 5).invoke(snapshot)
        }
    }
}

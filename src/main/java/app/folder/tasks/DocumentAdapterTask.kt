/*
 * Passes each FlowItem to the FolderActivity adapter's submitData and suspends until that call
 * returns.
 */
package app.folder.tasks

import flow.FlowItem
import tech.cybevel.ixdavan.ui.folder.FolderActivity

class DocumentAdapterTask(
    private val activity: FolderActivity
) {

    suspend fun run(item: FlowItem) {
        activity.adapter.submitData(item)
    }
}

/*
 * Writes the task's current status into its mediascantask row, matched by uuid, through
 * MediaDao.execute.
 */
package app.autoscan.ui

import app.model.MediaScanTask

/** Stores a cancelled scan task's status. */
class FolderRemoveCoroutine(private val viewModel: ScanViewModel, private val task: MediaScanTask) {
    /**
     * Callers run it like a function, from inside a coroutine.
     */
    suspend operator fun invoke() =
        viewModel.mediaDao.execute("UPDATE mediascantask SET status = ? WHERE uuid = ?", arrayOf(task.status, task.uuid))
}

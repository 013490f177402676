/*
 * Runs the task in a transaction of the view model's pageDao.
 */
package app.notes.viewmodel

import app.model.Task2

class FlowCollectJob(
    private val viewModel: NoteViewModel,
    private val task: Task2
) {

    suspend fun run() {
        viewModel.pageDao.runInTransaction(task)
    }
}

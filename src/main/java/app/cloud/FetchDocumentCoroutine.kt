/*
 * Forwards task2 to runInTransaction on the view model's accessDao.
 */
package app.cloud

import app.model.Task2

suspend fun DocumentsViewModel.fetchDocument(task2: Task2) {
    accessDao.runInTransaction(task2)
}

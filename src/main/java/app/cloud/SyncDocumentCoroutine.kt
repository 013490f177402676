package app.cloud

import app.model.Task2

/**
 * Suspend entry point that passes the task straight to accessDao.syncDocument.
 */
suspend fun DocumentsViewModel.syncDocument(task2: Task2) {
    accessDao.syncDocument(task2)
}

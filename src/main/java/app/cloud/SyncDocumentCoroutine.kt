package app.cloud

import app.model.Task2

/**
 * Suspend entry point that passes the task straight to accessDao.updateStatus.
 */
suspend fun DocumentsViewModel.syncDocument(task2: Task2) {
    accessDao.updateStatus(task2)
}

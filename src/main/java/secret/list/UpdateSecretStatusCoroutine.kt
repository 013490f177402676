/*
 * Writes a Task2 item's status through the view model's itemDao, suspending until it is stored.
 */
package secret.list

import app.model.Task2

suspend fun updateSecretStatus(viewModel: SecretListViewModel, item: Task2) {
    viewModel.itemDao.updateStatus(item)
}

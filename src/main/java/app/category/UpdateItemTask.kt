/*
 * Passes the item to the settings DAO's runInTransaction through the view model.
 */
package app.category

import app.model.Task2

internal suspend fun updateItemTask(
    viewModel: MainViewModel,
    item: Task2
) {
    with(viewModel) {
        settingsDao.runInTransaction(item)
    }
}

/*
 * Suspends while the view model's settingsDao saves the request.
 */
package app.category

import app.model.SettingsRequest

suspend fun settingsSaveContinuation(viewModel: DocumentViewModel, settingsRequest: SettingsRequest) {
    viewModel.settingsDao.settingsSave(settingsRequest)
}

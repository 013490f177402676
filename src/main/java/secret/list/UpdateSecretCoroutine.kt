package secret.list

import app.model.Secret

suspend fun updateSecret(viewModel: SecretListViewModel, item: Secret) {
    // Suspends the caller until the DAO update completes.
    viewModel.secretDao.update(item)
}

/*
 * Removes one secret row through the view model's DAO, suspending until the call returns.
 */
package secret.list

import app.model.Secret

suspend fun deleteSecret(viewModel: SecretListViewModel, secret: Secret) {
    viewModel.secretDao.delete(secret)
}

/*
 * Resets the secure database through the view model's secure DAO.
 */
package app.category

suspend fun DocumentViewModel.resetData() {
    secureDao.resetDatabase()
}

/*
 * Passes the captured image list to the document DAO's filterList.
 */
package app.category

import app.model.Page

internal suspend fun fetchListTask(
    viewModel: MainViewModel,
    pages: List<app.model.CapturedImage>) {
    viewModel.documentDao.filterList(pages)
}

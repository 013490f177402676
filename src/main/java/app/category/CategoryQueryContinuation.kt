/*
 * Suspends while the view model's categoryDao runs categoryQuery with the given request.
 */
package app.category

import app.model.AeroCategory

suspend fun categoryQueryContinuation(viewModel: DocumentViewModel, categoryRequest: AeroCategory) {
    viewModel.categoryDao.categoryQuery(categoryRequest)
}

/*
 * Passes the captured images to a FilterListAction with mode 2, running in the caller's context
 * without switching dispatcher.
 */
package app.crop

import app.binding.addpage.FilterListAction
import app.model.CapturedImage

internal suspend fun batchSaveFilterJob(viewModel: FilterViewModel, filters: List<CapturedImage>) {
    val repository = viewModel.repository
    R1.e_2.p(repository.database, FilterListAction(repository, filters, 2))
}

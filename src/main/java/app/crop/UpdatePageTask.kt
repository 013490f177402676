/*
 * Suspends while awaitDao runs repository.insertDocument with the given CapturedImage and its
 * callback argument.
 */
package app.crop

import app.binding.addpage.awaitDao
import app.model.CapturedImage

class UpdatePageTask(
        private val viewModel: FilterViewModel,
        private val page: CapturedImage
) {
    suspend fun invoke() {
        awaitDao<Any?> { viewModel.repository.insertDocument(page, it) }
    }
}

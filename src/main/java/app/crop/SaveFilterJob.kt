/*
 * Saves a captured image two ways: saveImageJob calls saveDocument through awaitDao, and
 * saveFilterJob runs a SaveFilterAction with mode 2 on the repository's database.
 */
package app.crop

import app.binding.addpage.SaveFilterAction
import app.binding.addpage.awaitDao
import app.model.CapturedImage

internal suspend fun saveImageJob(viewModel: FilterViewModel, preset: CapturedImage) {
    awaitDao<Any?> { viewModel.repository.saveDocument(preset, it) }
}

internal suspend fun saveFilterJob(viewModel: FilterViewModel, preset: CapturedImage) {
    val repository = viewModel.repository
    R1.e_2.p(repository.database, SaveFilterAction(repository, preset, 2))
}

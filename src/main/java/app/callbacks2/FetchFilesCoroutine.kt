/*
 * Runs one picker fetch as a coroutine block, posting the view model's fetched files to
 * filesLiveData, or an empty list when the fetch throws.
 */
package app.callbacks2

import app.filepicker.model.FetchStatus
import app.filepicker.model.PickerResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Fetches the picker's files into filesLiveData; a failed query posts an empty list. */
class FetchFilesCoroutine(
    private val viewModel: FilePickerViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.filesLiveData.i(PickerResult(FetchStatus.FETCHED, viewModel.fetchFiles()))
        } catch (e: Exception) {
            // Failure still reports FETCHED status, just with no files.
            viewModel.filesLiveData.i(PickerResult(FetchStatus.FETCHED, ArrayList()))
        }
    }
}

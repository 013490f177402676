package app.crop

import app.model.CapturedImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.edit.EditingActivity

// The editor's page menu tasks as blocks to launch, in the form the callers name them.

/** Copies the page into a new capture appended after the others. */
class PageMenuTask(
    private val activity: EditingActivity,
    private val page: CapturedImage,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CapturePageTask(activity, page).invoke()
}

/** Deletes the page's row; its files are already gone. */
class RemovePageTask(
    private val viewModel: FilterViewModel,
    private val page: CapturedImage,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeImage(null, 0, page.id) {}
}

/** Shows the editor's loader while the scanned pages are imported; ImportScannedImagesCoroutine follows. */
class ScanResultTask(
    private val viewModel: FilterViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loading.postValue(true)
}

package picker

import app.imagepicker.ImagePickerViewModel
import app.imagepicker.LoadImagesContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The image picker's load, as a block to launch: [LoadImagesContinuation.load]. */
class LoadImagesBlock(
    private val viewModel: ImagePickerViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadImagesContinuation(viewModel).load()
}

package home

import kotlinx.coroutines.CoroutineScope

/** The home view model's start: reads the purchase state once. */
class ViewModelInitJob(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.readPremium()
    }
}

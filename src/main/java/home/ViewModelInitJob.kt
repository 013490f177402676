package home

import kotlinx.coroutines.CoroutineScope

/** Loads the categories once when the home screen starts, for the import and category sheets. */
class ViewModelInitJob(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.categories = viewModel.loadCategories() as List<Any?>
    }
}

package home

import app.category.observeCategoryFlow
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.main.MainActivity

/** Collects the view model's paged user categories into the home screen's list. */
class MainCollectJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeCategoryFlow(activity)
    }
}

package app.main

import app.category.cacheSync
import app.model.AeroCategory
import home.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores a new category ([cacheSync]) as a block to launch in the view model's scope. */
class InsertCategoryCoroutine(
    private val viewModel: MainViewModel,
    private val category: AeroCategory,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cacheSync(category)
}

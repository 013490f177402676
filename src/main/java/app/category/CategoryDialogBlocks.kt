package app.category

import app.model.AeroCategory
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import kotlinx.coroutines.CoroutineScope

/** [categoryQueryContinuation] as a block to launch, in the form the rename dialog names it. */
class CategoryQueryContinuation(
    private val viewModel: DocumentViewModel,
    private val category: AeroCategory,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = categoryQueryContinuation(viewModel, category)
}

/** A callable's task continuation: hands on the data the function returned. */
class CacheSyncContinuation(private val kind: Int) : Continuation<HttpsCallableResult, Any?> {
    override fun then(task: Task<HttpsCallableResult>): Any? = task.result.data
}

package app.tags.async

import r6.d0_2
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

/**
 * ObserveDocumentsLambda:
 * - Collects the view model's search results.
 * - Submits each emitted value to the adapter.
 */
suspend fun TagDocumentsActivity.observeDocumentsLambda(activity: TagDocumentsActivity) {
    // Every list that searchResults emits is handed to the adapter.
    d0_2.h(d0_2.j(viewModel.searchResults)) { list -> adapter.submitData(list as androidx.paging.PagingData<Any>) }
}

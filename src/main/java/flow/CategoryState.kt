package flow

/** A page of the home screen's user categories, as the view model's paged flow emits it. */
typealias CategoryState = androidx.paging.PagingData<Any>

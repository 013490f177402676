package app.flow

/** One emission of the search results flow: a page set for the paged adapter. */
typealias SearchHit = androidx.paging.PagingData<Any>

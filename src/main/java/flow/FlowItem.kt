package flow

/** One emission of a paged document list: the page set the paged adapter takes. */
typealias FlowItem = androidx.paging.PagingData<Any>

/*
 * Gives app.cloud.InfiniteScrollListener the name PagingScrollListener within the paging package.
 */
package paging

typealias PagingScrollListener = app.cloud.InfiniteScrollListener

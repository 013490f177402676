/*
 * Pairs an id with a document id; both default to zero.
 */
package app.model

data class BulkShare(var id: Int = 0, var docId: Int = 0)

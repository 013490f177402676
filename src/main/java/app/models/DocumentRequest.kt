package app.models

/** A request on one document: [kind] 0 deletes it. */
data class DocumentRequest(val kind: Int, val docId: Int)

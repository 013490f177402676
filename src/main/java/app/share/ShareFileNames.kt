package app.share

/** A cache file's name for a document: its id, then the name and the extension, e.g. "12thumb.pdf". */
fun buildFileName(docId: Int, name: String, extension: String): String = docId.toString() + name + extension

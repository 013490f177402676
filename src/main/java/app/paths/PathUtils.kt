package app.paths

/** Whether path holds part (e.g. the secure folders "/.Secure Vault" and "/.AD1"); a null path holds nothing. */
fun contains(path: String?, part: String): Boolean = path != null && path.contains(part)

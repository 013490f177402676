package net

import java.net.URI

/** An absolute web address, e.g. "https://host/path?query#fragment". */
class WebUrl(val url: String) {

    val scheme: String = url.substringBefore("://")

    /** The query as written (still encoded), or null when the address has none. */
    fun encodedQuery(): String? = URI(url).rawQuery
}

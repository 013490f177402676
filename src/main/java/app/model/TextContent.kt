/*
 * Serializable wrapper around one nullable text value, which defaults to null.
 */
package app.model

import java.io.Serializable

data class TextContent(
    var text: String? = null
) : Serializable

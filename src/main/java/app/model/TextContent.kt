package app.model

/**
 * text defaults to null, so callers must handle a missing value.
 */
data class TextContent(
    var text: String? = null
)

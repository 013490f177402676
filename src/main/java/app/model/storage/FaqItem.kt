package app.model.storage

/**
 * A question and its answer from the remote FAQ list (read with Gson).
 */
data class FaqItem(
    var question: String? = null,
    var answer: String? = null
)

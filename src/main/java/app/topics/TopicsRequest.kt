/*
 * Immutable request values; toString replaces the generated data class form with a fixed labelled
 * string.
 */
package app.topics

/** Input for fetching topics. */
data class TopicsRequest(
    val adsSdkName: String,
    val shouldRecordObservation: Boolean,
) {
    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
    }
}

/*
 * Selects between two request shapes for the same topics fetch, based on a variant number fixed at
 * construction.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

/**
 * ObservationTopicsManager which overrides [buildRequest] to generate [GetTopicsRequest] with the
 * attribute [TopicsRequest.shouldRecordObservation] when [variant] is 1.
 */
class ObservationTopicsManager(topicsManager: TopicsManager, private val variant: Int) : BaseTopicsManager(topicsManager) {

    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        // Any variant other than 1 falls back to the base request, which sets only the SDK name,
        // so the observation flag is dropped.
        return when (variant) {
            1 -> {
                GetTopicsRequest.Builder()
                    .setAdsSdkName(request.adsSdkName)
                    .setShouldRecordObservation(request.shouldRecordObservation)
                    .build()
            }
            else -> super.buildRequest(request)
        }
    }
}

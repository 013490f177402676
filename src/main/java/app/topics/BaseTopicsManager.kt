/*
 * Wraps the platform TopicsManager callback API in a suspend function and converts the response
 * into a TopicsResult. Subclasses change how the request is built by overriding buildRequest.
 * fetchTopics builds the request and suspends until the receiver resumes the continuation. It then
 * copies each topic's taxonomy version, model version and id into the result list.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.ads.measurement.CallbackExecutor
import app.coroutines.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/** Fetches topics from the platform [TopicsManager]. */
abstract class BaseTopicsManager(private val topicsManager: TopicsManager) {

    protected open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
    }

    // Fetch Topics in a suspending manner.
    open suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
        val topicsRequest = buildRequest(request)

        // The caller stays suspended until ContinuationReceiver resumes the continuation, and
        // cancelling the caller ends the wait.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(topicsRequest, CallbackExecutor(0), ContinuationReceiver(continuation))
        }

        // Convert Response to TopicsResult
        val arrayList = ArrayList<TagInsertionAdapter>()
        // Topics keep the platform's order, and an empty response gives an empty result.
        for (topic in response.topics) {
            arrayList.add(
                TagInsertionAdapter(
                    topic.taxonomyVersion,
                    topic.modelVersion,
                    topic.topicId
                )
            )
        }
        return TopicsResult(arrayList)
    }
}

/*
 * Collects the result of r6.d0_2.i over the channel with a ScanCollector bound to the repository
 * and the caller's scope, suspending until collection ends.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope

class CollectScanFlow(private val repository: SecretDialogBinding, private val channel: q6.k_2) {
    suspend fun collectIn(scope: CoroutineScope) {
        var captureTabFragment = ScanCollector(repository, scope)
        r6.d0_2.i(channel).collect(captureTabFragment)
    }
}

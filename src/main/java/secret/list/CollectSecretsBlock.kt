package secret.list

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

/** The coroutine block that feeds the secret list its pages; runs collectSecrets. */
class CollectSecretsCoroutine(
    private val activity: SecretListActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectSecrets(activity)
    }
}

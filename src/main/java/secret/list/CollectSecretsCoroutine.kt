/*
 * Hands each paging snapshot from d0_2.j over the view model's secret flow to the adapter.
 */
package secret.list

import kotlinx.coroutines.flow.collectLatest
import r6.d0_2
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

suspend fun collectSecrets(activity: SecretListActivity) {
    d0_2.j(activity.viewModel.secretFlow).collectLatest {
        activity.adapter.submitData(it)
    }
}

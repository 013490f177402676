/*
 * Inserts a blank secret through the view model's DAO, then opens the detail screen on the new
 * row's id. The class wraps this as a suspend block that takes a coroutine scope.
 */
package secret.list

import android.content.Intent
import app.model.Secret
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun createSecretAndOpen(activity: SecretListActivity) {
    val item = Secret()
    item.secret = ""
    item.userName = ""
    item.accountImage = ""
    item.accountTitle = ""
    item.accountUrl = ""
    item.customFields = arrayListOf()
    item.syncStatus = 0
    // The insert returns the new row's id, narrowed to Int for the extra, so the row exists before
    // the detail screen is started.
    val id = activity.viewModel.secretDao.insert(item).toInt()
    // Now created, show it
    val intent = Intent(activity, SecretDetailActivity::class.java)
    intent.putExtra("aerosecret_id", id)
    activity.startActivity(intent)
}

/** The block SecretListButtonClickListener launches: runs createSecretAndOpen for the activity. */
class CreateSecretAndOpenCoroutine(private val activity: SecretListActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, and only the activity is passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = createSecretAndOpen(activity)
}

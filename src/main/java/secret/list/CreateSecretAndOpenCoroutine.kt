package secret.list

import android.content.Intent
import app.model.Secret
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

suspend fun createSecretAndOpen(activity: SecretListActivity) {
    val item = Secret()
    item.secret = ""
    item.userName = ""
    item.accountImage = ""
    item.accountTitle = ""
    item.accountUrl = ""
    item.customFields = arrayListOf()
    item.syncStatus = 0
    // The row id returned by insert is a Long, and it is narrowed to Int for the extra.
    val id = activity.viewModel.secretDao.insert(item).toInt()
    // Now created, show it
    val intent = Intent(activity, SecretDetailActivity::class.java)
    intent.putExtra("aerosecret_id", id)
    activity.startActivity(intent)
}

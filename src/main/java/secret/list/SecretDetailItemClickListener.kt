/*
 * When an account suggestion is picked, copies its title, image and url into the activity's
 * repository; nothing is stored while repository is null.
 */
package secret.list

import android.view.View
import android.widget.AdapterView
import app.model.AccountInfo
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity

class SecretDetailItemClickListener(val activity: SecretDetailActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(view: AdapterView<*>, selectedView: View, position: Int, id: Long) {
        val adapter = view.getItemAtPosition(position) as AccountInfo

        activity.repository?.accountTitle = adapter.title
        activity.repository?.accountImage = adapter.image
        activity.repository?.accountUrl = adapter.url
    }
}

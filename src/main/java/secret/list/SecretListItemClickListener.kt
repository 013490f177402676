/*
 * Acts on one secret list item by kind: 0 shares its text through a chooser, 1 copies the user
 * name, and any other kind copies the secret to the clipboard. Each copy action then shows a toast
 * with the copied value.
 */
package secret.list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.model.Secret
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

class SecretListItemClickListener(
        val activity: SecretListActivity,
        val item: Secret,
        val kind: Int
) : View.OnClickListener {
    /**
     * Takes the arguments in swapped order and defaults kind to 0, the share action.
     */
    constructor(item: Secret, activity: SecretListActivity): this(activity, item, 0)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Sends the text from getShareString as plain text; a null chooser title leaves
                // the system's default title.
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, item.getShareString())
                    type = "text/plain"
                }

                activity.startActivity(Intent.createChooser(shareIntent, null))
            }
            1 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Username", item.userName)
                // The clip is set before the null check; only the toast is skipped when userName
                // is null.
                clipboard.setPrimaryClip(clip)

                val userName = item.userName ?: return

                activity.showCustomToast(activity
                        .dialogHelper.c, activity.getString(R.string.copied_to_clipboard_label), userName, R.drawable.ic_person
                )
            }
            else -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Same order for the secret, with the clip labelled Password.
                val clip = ClipData.newPlainText("Password", item.secret)
                clipboard.setPrimaryClip(clip)

                val secret = item.secret ?: return

                activity.showCustomToast(activity
                        .dialogHelper.c,
                        activity.getString(R.string.copied_to_clipboard_label),
                        secret, R.drawable.ic_person
                )
            }
        }
    }
}

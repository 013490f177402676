/*
 * Mirrors edits of the title, user name or secret field, chosen by kind, into the activity's
 * repository as they are typed; updates are skipped while repository is null.
 */
package secret.list

import android.text.Editable
import android.text.TextWatcher
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity

class SecretDetailTextWatcher(val activity: SecretDetailActivity, val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // Only a title that differs from the stored one clears the image and url, so text
                // that matches a picked suggestion keeps them.
                if (activity.repository?.accountTitle != s.toString()) {
                    activity.repository?.accountTitle = s.toString()
                    activity.repository?.accountImage = ""
                    activity.repository?.accountUrl = ""
                }
            }
            1 -> {
                activity.repository?.userName = s.toString()
            }
            else -> {
                activity.repository?.secret = s.toString()
            }
        }
    }
}

/*
 * Handles taps on the sign-in screen. When lis is 0, Google sign-in restarts through the
 * fragment's launcher. Any other value opens the terms-of-service link.
 */
package app.auth

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import tech.cybevel.ixdavan.R

class ClickListener(private val obj: SignInFragment, private val lis: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (lis) {
            0 -> {
                // Signing out first clears the remembered Google account, so the account picker
                // shows again instead of reusing the last choice.
                obj.googleSignInClient.signOut()
                obj.signInLauncher.launch(obj.googleSignInClient.signInIntent)
            }
            else ->
                try {
                    obj.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(obj.getString(R.string.url_terms_of_service))
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // If no app can open the link, the exception is only printed and the tap has
                    // no visible effect.
                    e.printStackTrace()
                }
        }
    }
}

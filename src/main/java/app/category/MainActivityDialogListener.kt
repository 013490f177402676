/*
 * Handles a dialog button click; the kind given at construction fixes what happens, and the
 * pressed button does not. Kind 0 passes the camera permission and code 2 to e0.f_2.a. Kind 1
 * opens the app's store listing, stores review_dialog as true and finishes through
 * MainActivity.finishIfNoSecurity. Any other kind only calls finishIfNoSecurity.
 */
package app.category

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import tech.cybevel.ixdavan.ui.main.MainActivity

class MainActivityDialogListener(
    private val activity: MainActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val mainActivity = activity
                e0.f_2.a(
                    mainActivity,
                    arrayOf<String?>("android.permission.CAMERA"),
                    2
                )

            }

            1 -> {
                // The market: scheme needs an app that handles it. If none is installed,
                // ActivityNotFoundException falls through to the web URL of the same listing.
                try {
                    val activity2 = activity
                    activity2.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${activity.packageName}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // If this second startActivity also throws, the exception leaves onClick
                    // before the preference write and the dismiss below.
                    val activity3 = activity
                    activity3.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=${activity.packageName}")
                        )
                    )
                }
                val mainActivity = activity
                val sharedPreferences = mainActivity.prefs

                val edit = sharedPreferences.edit()
                // apply() writes asynchronously. It is reached only after one of the two intents
                // started.
                edit.putBoolean("review_dialog", true)
                edit.apply()
                // The non-null assertion throws if dialogInterface is null, and then
                // finishIfNoSecurity is not reached.
                dialogInterface!!.dismiss()
                MainActivity.finishIfNoSecurity(mainActivity)
            }

            else -> MainActivity.finishIfNoSecurity(activity)
        }

    }
}

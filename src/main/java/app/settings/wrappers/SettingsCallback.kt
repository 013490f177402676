/*
 * Serves as one callback object for several interfaces. Each method casts owner to the type it
 * needs and uses kind as a selector, a state value or an argument. It checks capture results for a
 * help holder and gates enabling a lock preference behind biometric or credential enrollment. It
 * also sets a side sheet's state, opens the change-lock flow and forwards a task to the
 * credentials provider. Which methods work depends on what owner actually is.
 */
package app.settings.wrappers

import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.preference.Preference
import camera.CaptureChecker
import camera.FaqHolder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import commands.ViewCommand
import futures.PendingResult
import java.io.Serializable
import prefs.PurchaseHistoryListener
import tech.cybevel.ixdavan.ui.settings.SettingsActivity
import tech.cybevel.ixdavan.ui.setup.SecurityActivity
import transforms.Logger2

class SettingsCallback(
    val owner: Any,
    val kind: Int
) : Logger2, Continuation<Any?, Any?>, PurchaseHistoryListener, ViewCommand {

    /**
     * The arguments come in the reverse order of the primary constructor, and the fragment becomes
     * owner.
     */
    constructor(kind: Int, fragment: SettingsActivity.SettingsFragment) : this(fragment, kind)

    override fun apply(o: Any?): PendingResult {
        val result = o as TotalCaptureResult
        val holder = owner as FaqHolder
        // A match only marks the holder DONE. The result still goes to the pipeline either way.
        if (CaptureChecker.matches(kind, result)) {
            holder.state = FaqHolder.DONE
        }
        return holder.pipeline.process(result)
    }

    override fun onPreferenceChange(preference: Preference, serializable: Serializable?): Boolean {
        val owner = owner
        val fragment = owner as SettingsActivity.SettingsFragment
        val value = serializable as Boolean

        // Turning the setting off is accepted straight away with no extra step.
        if (!value) {
            return true
        }

        // Only kind 11 sends the user to set up a biometric or a device credential first
        if (kind != 11) {
            return true
        }

        // On API 30 and up, enrollment asks for strong biometrics. Older versions open the
        // set-new-password screen through a different launcher.
        if (Build.VERSION.SDK_INT >= 30) {
            val intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
            intent.putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
            fragment.importLauncher.launch(intent)
        } else {
            val intent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
            fragment.exportLauncher.launch(intent)
        }
        // Returning false keeps the preference from taking the new value at this point.
        return false
    }

    override fun onClick(view: View): Boolean {
        (owner as SideSheetBehavior<*>).setState(kind)
        return true
    }

    // Change lock (kind 0): the stored lock is asked for first (checkLockAndProceed), then
    // SecurityActivity sets the new one.
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (kind != 0) return false
        val activity = (owner as SettingsActivity.SettingsFragment).requireActivity() as SettingsActivity
        activity.checkLockAndProceed(Intent(activity, SecurityActivity::class.java))
        return true
    }

    override fun then(task: Task<Any?>): Any? {
        // owner, kind and the task are handed unchanged to the provider's static a.
        return FirebaseAuthCredentialsProvider.a(owner as FirebaseAuthCredentialsProvider, kind, task)
    }
}

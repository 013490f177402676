/*
 * Checks a typed PIN as the field changes, using the same hash comparison and three-miss counter
 * on the shared SecurityQuestion as the pattern check. When the text reaches exactly four
 * characters, it is hashed with AeroUtils.sha256Base64 and compared with lockState.hash. A match
 * resets the counter, stamps lastAuthed and starts the pending intent; a miss counts one attempt
 * and clears the field. Mode 0 casts the host to MainActivity, and any other mode casts it to
 * SettingsActivity.
 */
package app.category

import android.content.Intent
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import app.ads.BaseAdActivity
import app.dialog.LoadingDialog
import app.model.SecurityQuestion
import app.ui.binding.UnlockMethodBinding
import utils.AeroUtils
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.settings.SettingsActivity
import java.util.Locale

/**
 * The fields match those of the pattern listener: mode picks the host cast, and lockState is
 * mutated and persisted through that host's view model.
 */
class PinTextWatcher(
    private val mode: Int,
    private val binding: UnlockMethodBinding,
    private val lockState: SecurityQuestion,
    private val host: BaseAdActivity,
    private val intent: Intent?,
    private val dialog: LoadingDialog,
) : TextWatcher {

    /**
     * Both this and afterTextChanged are no-ops; all checking happens in onTextChanged.
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    
    override fun afterTextChanged(editable: Editable) {}
    
    /**
     * charSequence is the whole current text, not just the edit, so length tells how many digits
     * have been entered.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                // Only a length of exactly four triggers a check. Shorter input never costs an
                // attempt, and any other non-empty length just clears the message.
                if (charSequence.length == 4) {
                    val inputHash = AeroUtils.sha256Base64(charSequence.toString())

                    if (inputHash == lockState.hash) {
                        val activity = host as MainActivity
                        dialog.dismiss()
                        lockState.wrongAttemptTime = 0L
                        lockState.wrongAttemptCount = 0
                        // lastAuthed uses boot-relative time, so it is comparable only with other
                        // elapsedRealtime values.
                        lockState.lastAuthed = SystemClock.elapsedRealtime()
                        activity.mainViewModel.updateSecurityQuestion(lockState)
                        activity.startActivity(intent)
                    } else {
                        val activity = host as MainActivity
                        lockState.wrongAttemptTime = SystemClock.elapsedRealtime()
                        // The count is incremented before the check below, so the first miss
                        // leaves 3 - 1 = 2 attempts shown.
                        lockState.wrongAttemptCount += 1
                        activity.mainViewModel.updateSecurityQuestion(lockState)

                        // After three wrong attempts the dialog closes and a lockout notice is shown
                        if (lockState.wrongAttemptCount < 3) {
                            binding.setMessage(String.format(Locale.getDefault(), activity.getString(R.string.wrong_pin_attempts_left_before_disabled_mode), 3 - lockState.wrongAttemptCount))
                            // Clearing the field fires onTextChanged again with length 0, which
                            // matches neither branch, so the attempts-left message stays visible.
                            binding.pinView.text?.clear()
                        } else {
                            dialog.dismiss()
                            val title = activity.getString(R.string.app_locked)
                            // 900000 / 60000 = 15 minutes, used only for the text of the notice.
                            val message = String.format(Locale.getDefault(), activity.getString(R.string.you_can_try_again_after_d_minutes), "900000".toLong() / 60000)
                            activity.showCustomSnackbar(activity.binding.coordinator, activity.binding.adViewContainer, title, message, R.drawable.ic_alert)
                        }
                    }
                } else if (charSequence.length > 0) {
                    // Typing the first digit of a new try removes the previous attempts-left
                    // message.
                    binding.setMessage("")
                }
            }
            else -> {
                // This branch mirrors mode 0, but the host must be a SettingsActivity and failures
                // end with a toast.
                if (charSequence.length == 4) {
                    val inputHash = AeroUtils.sha256Base64(charSequence.toString())

                    if (inputHash == lockState.hash) {
                        val activity = host as SettingsActivity
                        dialog.dismiss()
                        lockState.wrongAttemptTime = 0L
                        lockState.wrongAttemptCount = 0
                        lockState.lastAuthed = SystemClock.elapsedRealtime()
                        activity.viewModel.updateSecurityQuestion(lockState)
                        activity.startActivity(intent)
                    } else {
                        val activity = host as SettingsActivity
                        lockState.wrongAttemptTime = SystemClock.elapsedRealtime()
                        lockState.wrongAttemptCount += 1
                        activity.viewModel.updateSecurityQuestion(lockState)
                        // On the third miss the dialog closes without clearing the field, since
                        // the branch below never touches pinView.
                        if (lockState.wrongAttemptCount < 3) {
                            binding.setMessage(String.format(Locale.getDefault(), activity.getString(R.string.wrong_pin_attempts_left_before_disabled_mode), 3 - lockState.wrongAttemptCount))
                            binding.pinView.text?.clear()
                        } else {
                            dialog.dismiss()
                            val title = activity.getString(R.string.app_locked)
                            val message = String.format(Locale.getDefault(), activity.getString(R.string.you_can_try_again_after_d_minutes), "900000".toLong() / 60000)
                            // The toast is attached to the settings view of the activity's
                            // binding.
                            activity.showCustomToast(activity.binding.settings, title, message, R.drawable.ic_alert)
                        }
                    }
                } else if (charSequence.length > 0) {
                    binding.setMessage("")
                }
            }
        }
    }
}

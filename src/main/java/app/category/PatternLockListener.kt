/*
 * Checks a drawn unlock pattern against a stored hash and keeps a wrong-attempt counter on the
 * shared SecurityQuestion. A pattern of at least four cells is turned into a digit string, hashed
 * with AeroUtils.sha256Base64 and compared with lockState.hash. A match resets the counter, stamps
 * lastAuthed and starts the pending intent, while a miss or a short pattern counts as one wrong
 * attempt. Mode 0 expects a MainActivity host and reports through its snackbar; any other mode
 * expects a SettingsActivity and uses its toast. Each change to lockState is saved through the
 * host's view model before the UI reacts.
 */
package app.category

import android.content.Intent
import android.os.SystemClock
import animation.ItemsListener
import animation.PatternCell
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
 * lockState is mutated in place and persisted after every outcome, so the caller's object reflects
 * the counter. The dialog is dismissed on success and on the third failure, but stays open between
 * misses.
 */
class PatternLockListener(
    private val mode: Int,
    private val binding: UnlockMethodBinding,
    private val lockState: SecurityQuestion,
    private val host: BaseAdActivity,
    private val intent: Intent?,
    private val dialog: LoadingDialog,
) : ItemsListener {

    /**
     * Runs once per completed pattern. Patterns shorter than four cells never reach the hash check
     * and use up an attempt exactly like a wrong pattern.
     */
    override fun onItemsInserted(pattern: ArrayList<PatternCell>) {
        when (mode) {
            0 -> {
                // Example with dotCount 3: cells (0,0), (0,1), (1,1), (2,2) become 0, 1, 4, 8 and
                // join to "0148", which is what gets hashed.
                if (pattern.size >= 4) {
                    val patternView = binding.patternView
                    // Each cell is encoded as row * dotCount + column
                    val patternString = pattern.joinToString("") { cell ->
                        (cell.row * patternView.dotCount + cell.column).toString()
                    }
                    val inputHash = AeroUtils.sha256Base64(patternString)

                    if (inputHash == lockState.hash) {
                        // The cast throws ClassCastException if mode 0 is paired with a host that
                        // is not a MainActivity.
                        val activity = host as MainActivity
                        dialog.dismiss()
                        // Clearing both the time and the count means the next failure starts again
                        // from three attempts left.
                        lockState.wrongAttemptTime = 0L
                        lockState.wrongAttemptCount = 0
                        // elapsedRealtime counts from boot, so lastAuthed can only be compared
                        // with other elapsedRealtime readings, not with wall-clock time.
                        lockState.lastAuthed = SystemClock.elapsedRealtime()
                        activity.mainViewModel.updateSecurityQuestion(lockState)
                        activity.startActivity(intent)
                    } else {
                        val activity = host as MainActivity
                        // Every miss overwrites the time, so this field always holds the most
                        // recent failure.
                        lockState.wrongAttemptTime = SystemClock.elapsedRealtime()
                        lockState.wrongAttemptCount += 1
                        activity.mainViewModel.updateSecurityQuestion(lockState)

                        // After three wrong attempts the dialog closes and a lockout notice is shown
                        if (lockState.wrongAttemptCount < 3) {
                            // The count is already incremented, so after a first miss the message
                            // shows 2 attempts left, and after a second miss it shows 1.
                            binding.setMessage(String.format(Locale.getDefault(), activity.getString(R.string.wrong_pattern_attempts_left_before_disabled_mode), 3 - lockState.wrongAttemptCount))
                            binding.patternView.reset()
                        } else {
                            dialog.dismiss()
                            val title = activity.getString(R.string.app_locked)
                            // 900000 ms divided by 60000 ms per minute gives 15 for the message.
                            // This listener checks no lockout timing itself; it only reports it.
                            val message = String.format(Locale.getDefault(), activity.getString(R.string.you_can_try_again_after_d_minutes), "900000".toLong() / 60000)
                            // The snackbar is placed using the activity's coordinator and ad
                            // container views.
                            activity.showCustomSnackbar(activity.binding.coordinator, activity.binding.adViewContainer, title, message, R.drawable.ic_alert)
                        }
                    }
                } else {
                    // A too-short pattern follows the same counting and lockout path as a wrong
                    // hash, without clearing lastAuthed.
                    val activity = host as MainActivity
                    lockState.wrongAttemptTime = SystemClock.elapsedRealtime()
                    lockState.wrongAttemptCount += 1
                    activity.mainViewModel.updateSecurityQuestion(lockState)

                    if (lockState.wrongAttemptCount < 3) {
                        binding.setMessage(String.format(Locale.getDefault(), activity.getString(R.string.wrong_pattern_attempts_left_before_disabled_mode), 3 - lockState.wrongAttemptCount))
                        binding.patternView.reset()
                    } else {
                        dialog.dismiss()
                        val title = activity.getString(R.string.app_locked)
                        val message = String.format(Locale.getDefault(), activity.getString(R.string.you_can_try_again_after_d_minutes), "900000".toLong() / 60000)
                        activity.showCustomSnackbar(activity.binding.coordinator, activity.binding.adViewContainer, title, message, R.drawable.ic_alert)
                    }
                }
            }
            else -> {
                // This branch mirrors mode 0, but persists through SettingsActivity.viewModel and
                // reports with a toast instead of a snackbar.
                if (pattern.size >= 4) {
                    val patternView = binding.patternView
                    val patternString = pattern.joinToString("") { cell ->
                        (cell.row * patternView.dotCount + cell.column).toString()
                    }
                    val inputHash = AeroUtils.sha256Base64(patternString)

                    if (inputHash == lockState.hash) {
                        // The cast throws ClassCastException if any non-zero mode is used with a
                        // host that is not a SettingsActivity.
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

                        if (lockState.wrongAttemptCount < 3) {
                            binding.setMessage(String.format(Locale.getDefault(), activity.getString(R.string.wrong_pattern_attempts_left_before_disabled_mode), 3 - lockState.wrongAttemptCount))
                            binding.patternView.reset()
                        } else {
                            dialog.dismiss()
                            val title = activity.getString(R.string.app_locked)
                            val message = String.format(Locale.getDefault(), activity.getString(R.string.you_can_try_again_after_d_minutes), "900000".toLong() / 60000)
                            // The toast is attached to the settings view of the activity's
                            // binding.
                            activity.showCustomToast(activity.binding.settings, title, message, R.drawable.ic_alert)
                        }
                    }
                } else {
                    val activity = host as SettingsActivity
                    lockState.wrongAttemptTime = SystemClock.elapsedRealtime()
                    lockState.wrongAttemptCount += 1
                    activity.viewModel.updateSecurityQuestion(lockState)

                    if (lockState.wrongAttemptCount < 3) {
                        binding.setMessage(String.format(Locale.getDefault(), activity.getString(R.string.wrong_pattern_attempts_left_before_disabled_mode), 3 - lockState.wrongAttemptCount))
                        binding.patternView.reset()
                    } else {
                        dialog.dismiss()
                        val title = activity.getString(R.string.app_locked)
                        val message = String.format(Locale.getDefault(), activity.getString(R.string.you_can_try_again_after_d_minutes), "900000".toLong() / 60000)
                        activity.showCustomToast(activity.binding.settings, title, message, R.drawable.ic_alert)
                    }
                }
            }
        }
    }

    /**
     * Removing cells mid-draw has no effect; only a completed pattern is judged.
     */
    override fun onItemsRemoved(progressPattern: ArrayList<PatternCell>) {}

    /**
     * Clearing the pattern wipes any attempts-left text so stale counts are not left on screen.
     */
    override fun onItemsCleared() {
        binding.setMessage("")
    }
}

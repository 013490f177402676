package unlock

import android.app.Activity

/**
 * Result of the launch lock (kind 3): authenticated opens the app as it is; otherwise the app
 * stays locked and the task is closed.
 */
class BiometricResultHandler(
    private val activity: Activity,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(authenticated: Boolean) {
        if (!authenticated) {
            activity.finishAffinity()
        }
    }
}

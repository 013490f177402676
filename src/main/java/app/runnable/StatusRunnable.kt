package app.runnable

import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

/** Kind 17: once a finished cloud task has been shown a while, clears it unless a newer task took its place. */
class StatusRunnable(private val kind: Int, private val task: Any?, private val activity: ManageCloudActivity) : Runnable {
    override fun run() {
        if (activity.actionCallback === task) {
            activity.actionCallback = null
            activity.binding.setStatus(null)
        }
    }
}

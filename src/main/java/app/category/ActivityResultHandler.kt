/*
 * Runs as a completion callback taking a Throwable? and ignores the throwable; what it does
 * depends on which public constructor built it.
 */
package app.category

import android.content.Intent
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * Completion handler that processes the given intent, or loads the data when there is none.
 */
class ActivityResultHandler private constructor(
    private val intent: Intent?,
    private val mode: Int,
    private val activity: MainActivity
) : (Throwable?) -> Unit {

    /**
     * Argument order picks the mode: intent first gives mode 0, activity first gives mode 1.
     */
    constructor(intent: Intent?, activity: MainActivity) : this(intent, 0, activity)
    constructor(activity: MainActivity, intent: Intent?) : this(intent, 1, activity)

    override fun invoke(throwable: Throwable?) {
        // Mode 0 handles a non-null intent and otherwise loads data; any other mode handles a
        // non-null intent and does nothing when it is null.
        when (mode) {
            0 -> {
                if (intent != null) {
                    activity.handleIntent(intent)
                } else {
                    activity.loadData()
                }
            }
            else -> {
                intent?.let(activity::handleIntent)
            }
        }
    }
}

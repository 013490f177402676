package home

import android.content.Intent
import tech.cybevel.ixdavan.ui.main.MainActivity

/** Hands the intent to MainActivity.handleIntent once StartupJob has finished. */
class IntentCompletionHandler(
    private val intent: Intent,
    private val activity: MainActivity
) : (Throwable?) -> Unit {
    constructor(activity: MainActivity, intent: Intent) : this(intent, activity)

    override fun invoke(cause: Throwable?) {
        activity.handleIntent(intent)
    }
}

package observers

import app.model.SecurityQuestion
import tech.cybevel.ixdavan.ui.settings.SettingsActivity

/** Kind 23: keeps the settings screen's copy of the lock record current. */
class ActivityStateHandler(
    private val activity: SettingsActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.lockSettings = value as SecurityQuestion?
    }
}

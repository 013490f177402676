package home

import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * Start-up work that runs before a launch or new intent is handled: captured images left from an
 * unfinished session are cleared, so shared images start a fresh set.
 */
class StartupJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getMainViewModel().refreshCategories().join()
    }
}

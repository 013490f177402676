/*
 * Forwards each value derived from the view model's UI state to categoryCollector. collectLatest
 * cancels any unfinished call when a newer value arrives.
 */
package app.category

import kotlinx.coroutines.flow.collectLatest
import tech.cybevel.ixdavan.ui.main.MainActivity

internal suspend fun observeCategoryFlow(mainActivity: MainActivity) {
    r6.d0_2.j(mainActivity.mainViewModel.uiState).collectLatest {
        categoryCollector(it, mainActivity)
    }
}

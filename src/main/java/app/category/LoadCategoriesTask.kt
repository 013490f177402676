/*
 * Returns the view model's categories typed as Any, so callers must cast.
 */
package app.category

import tech.cybevel.ixdavan.ui.main.MainActivity

internal suspend fun loadCategoriesTask(
    mainActivity: MainActivity
): Any = mainActivity.mainViewModel.loadCategories()

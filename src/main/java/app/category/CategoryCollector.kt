/*
 * Forwards each category state to the main activity's user-defined category adapter.
 */
package app.category

import flow.CategoryState
import tech.cybevel.ixdavan.ui.main.MainActivity

internal suspend fun categoryCollector(
    value: CategoryState,
    mainActivity: MainActivity
) {
    mainActivity.userDefinedCategoryAdapter.C(value)
}

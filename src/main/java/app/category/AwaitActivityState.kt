/*
 * Suspends while the activity's main view model loads categories, returning whatever that call
 * returns.
 */
package app.category

import tech.cybevel.ixdavan.ui.main.MainActivity

suspend fun awaitActivityState(activity: MainActivity) =
    activity.getMainViewModel().loadCategories()

/*
 * Suspending shortcut that returns the result of the view model's syncStatus call.
 */
package app.category

import tech.cybevel.ixdavan.ui.main.MainActivity

suspend fun MainActivity.syncStatusCoroutine() = mainViewModel.syncStatus()

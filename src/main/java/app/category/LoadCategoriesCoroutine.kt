/*
 * Suspends while loadCategoriesInBackground runs for this activity on the IO dispatcher.
 */
package app.category

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.main.MainActivity

suspend fun MainActivity.loadCategoriesCoroutine() {
    withContext(Dispatchers.IO) { loadCategoriesInBackground(this@loadCategoriesCoroutine) }
}

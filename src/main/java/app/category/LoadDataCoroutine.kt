/*
 * Suspends while loadDataInBackground runs for this activity on the IO dispatcher, then returns.
 */
package app.category

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.main.MainActivity

suspend fun MainActivity.loadDataCoroutine() {
    withContext(Dispatchers.IO) { loadDataInBackground(this@loadDataCoroutine) }
}

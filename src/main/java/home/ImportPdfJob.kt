package home

import android.content.Intent
import app.category.importPdfIntent
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.main.MainActivity

/** Imports a shared PDF into a category chosen in a sheet; [onImported] gets the outcome. */
class ImportPdfJob(
    private val activity: MainActivity,
    private val intent: Intent,
    private val onImported: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        importPdfIntent(activity, intent) { onImported(it) }
    }
}

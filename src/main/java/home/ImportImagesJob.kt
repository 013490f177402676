package home

import android.net.Uri
import app.category.ImportImagesCoroutine
import app.media.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.main.MainActivity

/** Imports shared images as captured pages, then lets the user file them in a category. */
class ImportImagesJob(
    private val activity: MainActivity,
    private val uris: List<Uri>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uris == null) return
        val items = uris.map { MediaItem(it) }
        withContext(Dispatchers.IO) { ImportImagesCoroutine(activity, items.iterator(), items) }
    }
}

package app.imagecache

import android.widget.TextView
import app.model.DocumentWithPages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Counts the pages of the document's PDF off the main thread (DocPageCounter) and shows the count in label. */
suspend fun updateImagePageCountLabel(label: TextView, model: DocumentWithPages) {
    @Suppress("UNCHECKED_CAST")
    val count = withContext(Dispatchers.IO, DocPageCounter(label, model, null) as suspend CoroutineScope.() -> Any?)
    label.text = count as String
}

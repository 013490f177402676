package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/** Points a metadata retriever or an extractor at a media source. */
interface MediaInitializer {
    fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any)

    @Throws(IOException::class)
    fun initializeExtractor(extractor: MediaExtractor, source: Any)
}

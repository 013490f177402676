package encoding

import java.io.File

// Writes a decoded or fetched value to a cache file; true when it was written.
interface DataEncoder {
    fun encodeStream(o: Any?, file: File?, options: EncodeOptions): Boolean
}

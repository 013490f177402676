package app.diskcache

import app.binding.addpage.EditCategoryBinding
import app.key.CacheKey
import java.io.File

/** A disk cache: writes an entry through its writer, gives the file of an entry. */
interface DiskCache {
    fun put(key: CacheKey, writer: EditCategoryBinding)

    fun get(key: CacheKey): File?
}

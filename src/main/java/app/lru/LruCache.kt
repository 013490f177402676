package app.lru

import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.File

/** A size-bounded cache of files on disk, one file per entry (Glide's DiskLruCache). */
class LruCache private constructor(private val cache: DiskLruCache) {

    /** An open edit of one entry; committed once completeEdit succeeded. */
    class Editor(@JvmField val cache: LruCache, private val editor: DiskLruCache.Editor) {
        @JvmField
        var committed = false

        fun getFile(): File = editor.getFile(0)

        fun abort() = editor.abort()

        internal fun commit() = editor.commit()
    }

    /** A stored entry's files. */
    class Value(@JvmField val files: Array<File>)

    fun get(key: String): Value? = cache.get(key)?.let { Value(arrayOf(it.getFile(0))) }

    fun edit(key: String): Editor? = cache.edit(key)?.let { Editor(this, it) }

    companion object {
        @JvmStatic
        fun open(directory: File, maxSize: Long) = LruCache(DiskLruCache.open(directory, 1, 1, maxSize))

        @JvmStatic
        fun completeEdit(cache: LruCache, editor: Editor, success: Boolean) {
            if (success) editor.commit() else editor.abort()
        }
    }
}

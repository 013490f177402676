package app.data.initializer

import androidx.datastore.core.Serializer
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A single-process data store kept in the file [produceFile] gives, written through [serializer].
 * Only one store may be active per file: the paths in use are kept in [activeFiles].
 */
class DataStoreImpl(
    private val fileProducer: () -> File,
    private val serializer: Serializer<Any?>
) {
    /** The store's state as its readers see it; an InitError once initialisation has failed. */
    class States {
        @JvmField
        val value = MutableStateFlow<Any?>(null)

        fun send(state: Any?) {
            value.value = state
        }
    }

    @JvmField
    val errors = States()

    private val file: File by lazy(DispatchLambda(this, 0) as () -> File)

    fun produceFile(): Any? = fileProducer()

    fun storageFile(): File = file

    suspend fun writeData(value: Any?) {
        val target = storageFile()
        target.parentFile?.mkdirs()
        // Written to a scratch file first and then renamed, so a failed write leaves the old data.
        val scratch = File(target.absolutePath + ".tmp")
        FileOutputStream(scratch).use { stream ->
            serializer.writeTo(value, stream)
            stream.fd.sync()
        }
        if (!scratch.renameTo(target)) {
            throw java.io.IOException("Unable to rename $scratch to $target")
        }
    }

    companion object {
        @JvmField
        val lock = Any()
        @JvmField
        val activeFiles = LinkedHashSet<String>()
        /** The same set as [activeFiles]: the files of the stores still active. */
        @JvmField
        val instances: MutableSet<String> = activeFiles
    }
}

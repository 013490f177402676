/*
 * Writes scan tasks and scanned media with raw SQL. Each public method builds its statement and
 * arguments and hands them to execute, which runs them inside one transaction.
 */
package app.binding.addpage

import androidx.room.RoomDatabase
import app.model.MediaScanTask
import app.model.ScannedMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Gallery scan tasks and media (MediaScanTask, ScannedMedia): AppDatabase.customFieldDao. */
class ScanRepository(@JvmField val database: Any?) {

    suspend fun insert(task: MediaScanTask) = write(
        "INSERT OR REPLACE INTO `MediaScanTask` (`statusText`,`subStatusText`,`status`,`startTime`,`total`,`scanned`,`docs`,`uuid`) VALUES (?,?,?,?,?,?,?,?)", task
    )

    suspend fun update(task: MediaScanTask) = write(
        "UPDATE `MediaScanTask` SET `statusText`=?,`subStatusText`=?,`status`=?,`startTime`=?,`total`=?,`scanned`=?,`docs`=? WHERE `uuid`=?", task
    )

    /** Stores one media item the scan found (id 0 lets the database pick the next id). */
    suspend fun insertImageRecord(media: ScannedMedia) = execute(
        "INSERT OR REPLACE INTO `ScannedMedia` (`id`,`taskId`,`uri`,`name`,`bucketId`,`bucketName`,`time`,`validated`,`dateAdded`,`mimeType`) VALUES (nullif(?,0),?,?,?,?,?,?,?,?,?)",
        arrayOf(media.id, media.taskId, media.uri, media.name, media.bucketId, media.bucketName, media.time, if (media.validated) 1 else 0, media.dateAdded, media.mimeType)
    )

    /**
     * This clears every scanned media row, whatever its task.
     */
    suspend fun clearScannedMedia() = execute("DELETE FROM `ScannedMedia`", emptyArray())

    /**
     * The arguments end with uuid, which fits both statements: the insert lists uuid as its last
     * column, and the update's WHERE takes the last placeholder.
     */
    private suspend fun write(sql: String, t: MediaScanTask) =
        execute(sql, arrayOf(t.statusText, t.subStatusText, t.status, t.startTime, t.total, t.scanned, t.docs, t.uuid))

    /**
     * The caller suspends until the write finishes on the IO dispatcher.
     */
    private suspend fun execute(sql: String, args: Array<Any?>) = withContext(Dispatchers.IO) {
        val db = database as RoomDatabase
        db.runInTransaction { db.openHelper.writableDatabase.execSQL(sql, args) }
    }
}

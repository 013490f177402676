/*
 * Runs one gallery-scan query against the repository's Room database when called. The kind chooses
 * whether every row is mapped to ScannedMedia or only the first row to a MediaScanTask. The cursor
 * is closed in a finally block whether mapping returns or throws.
 */
package dao

import androidx.room.RoomDatabase
import app.binding.addpage.ScanRepository
import app.model.MediaScanTask
import app.model.ScannedMedia
import java.util.concurrent.Callable

/**
 * Reads the gallery scan tables for a query: kind 0 every scannedmedia row, kind 1 the first
 * mediascantask row (or null).
 */
class ScanQueryCallable(
    private val repository: ScanRepository,
    private val query: k1.u_2,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        // The null second argument passes no cancellation signal, so the query runs to completion.
        val cursor = (repository.database as RoomDatabase).query(query, null)
        try {
            return when (kind) {
                0 -> {
                    // Indexes are looked up by name once; a missing column throws
                    // IllegalArgumentException before any row is read.
                    val id = cursor.getColumnIndexOrThrow("id")
                    val taskId = cursor.getColumnIndexOrThrow("taskId")
                    val uri = cursor.getColumnIndexOrThrow("uri")
                    val name = cursor.getColumnIndexOrThrow("name")
                    val bucketId = cursor.getColumnIndexOrThrow("bucketId")
                    val bucketName = cursor.getColumnIndexOrThrow("bucketName")
                    val time = cursor.getColumnIndexOrThrow("time")
                    val validated = cursor.getColumnIndexOrThrow("validated")
                    val dateAdded = cursor.getColumnIndexOrThrow("dateAdded")
                    val mimeType = cursor.getColumnIndexOrThrow("mimeType")
                    // Sized from the cursor's row count, so an empty result gives an empty list,
                    // not null.
                    val media = ArrayList<ScannedMedia>(cursor.count)
                    while (cursor.moveToNext()) {
                        // uri, name and mimeType keep SQL NULL as null; a null bucketName becomes
                        // an empty string; validated is true for any nonzero value.
                        media.add(
                            ScannedMedia(
                                cursor.getInt(id),
                                cursor.getString(taskId),
                                if (cursor.isNull(uri)) null else cursor.getString(uri),
                                if (cursor.isNull(name)) null else cursor.getString(name),
                                cursor.getLong(bucketId),
                                cursor.getString(bucketName) ?: "",
                                cursor.getLong(time),
                                cursor.getInt(validated) != 0,
                                cursor.getLong(dateAdded),
                                if (cursor.isNull(mimeType)) null else cursor.getString(mimeType)
                            )
                        )
                    }
                    media
                }
                else -> if (cursor.moveToFirst()) {
                    // Reads only the first row; any further rows are ignored, and an empty result
                    // gives null instead.
                    MediaScanTask(
                        cursor.getString(cursor.getColumnIndexOrThrow("uuid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("statusText")),
                        cursor.getString(cursor.getColumnIndexOrThrow("subStatusText")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("status")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("startTime")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("total")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("scanned")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("docs"))
                    )
                } else null
            }
        } finally {
            // Runs on normal return and on any exception, so the cursor never stays open.
            cursor.close()
        }
    }
}

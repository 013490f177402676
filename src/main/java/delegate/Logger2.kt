/*
 * Gives Room's open helper the schema steps for this database. Creation runs each statement in
 * TABLES in list order, and dropping uses NAMES, which is derived from those same statements, so
 * the two lists cannot drift apart. Create and open events are forwarded to the database object
 * given to the constructor, and schema validation reports success without inspecting the file.
 */
package delegate

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.tables.q_2

/** Schema version 6: creates and drops the 15 tables and hands the opened file to the database. */
class Logger2(private val database: q_2) : RoomOpenHelper.Delegate(6) {

    /**
     * None of the statements uses IF NOT EXISTS, so running this on a file that already holds one
     * of these tables fails at that statement.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        TABLES.forEach { db.execSQL(it) }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS keeps the drop from failing when a table is absent, and the backticks let each
        // name be used exactly as it appears in TABLES.
        NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    /**
     * Room calls this after createAllTables on a new file; the work is left to the database
     * object.
     */
    override fun onCreate(db: SupportSQLiteDatabase) = database.created(db)

    override fun onOpen(db: SupportSQLiteDatabase) = database.opened(db)

    /**
     * Always valid with no message, and the file is never read, so a file whose columns differ
     * from TABLES still opens.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)

    companion object {
        // No statement declares foreign keys, so list order only sets the creation order and does
        // not decide whether creation succeeds.
        @JvmField
        val TABLES = listOf(
            "CREATE TABLE `AeroDocument` (`docId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `filePath` TEXT, `created` INTEGER NOT NULL, `contentType` TEXT, `catId` INTEGER NOT NULL, `thumbFile` TEXT, `syncStatus` INTEGER NOT NULL, `cloudPath` TEXT, `willExpire` INTEGER NOT NULL, `expiryDate` INTEGER NOT NULL, `lastAccessed` INTEGER NOT NULL)",
            "CREATE TABLE `AeroPage` (`pageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docId` INTEGER NOT NULL, `page_no` INTEGER NOT NULL, `file_path` TEXT)",
            "CREATE TABLE `AeroCategory` (`catId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `sub_title` TEXT, `parent` INTEGER NOT NULL, `order` INTEGER NOT NULL, `active` INTEGER NOT NULL, `built_in` INTEGER NOT NULL, `base_color` INTEGER NOT NULL, `locked` INTEGER NOT NULL)",
            "CREATE TABLE `AeroTag` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `base_color` INTEGER NOT NULL, `position` INTEGER NOT NULL)",
            "CREATE TABLE `AeroField` (`fieldId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docId` INTEGER NOT NULL, `title` TEXT, `value` TEXT, `type` TEXT)",
            "CREATE TABLE `AeroNote` (`noteId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `listContent` TEXT, `textContent` TEXT, `type` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `filePath` TEXT, `locked` INTEGER NOT NULL)",
            "CREATE TABLE `CapturedImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pathOriginal` TEXT, `cropped` INTEGER NOT NULL, `position` INTEGER NOT NULL, `pathCropped` TEXT)",
            "CREATE TABLE `DocTagCrossRef` (`docId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`docId`, `tagId`))",
            "CREATE TABLE `AeroSecure` (`key` INTEGER PRIMARY KEY NOT NULL, `hash` TEXT, `question` TEXT, `ansHash` TEXT, `lastChanged` INTEGER NOT NULL, `lastAuthed` INTEGER NOT NULL, `type` TEXT, `wrongAttemptCount` INTEGER NOT NULL, `wrongAttemptTime` INTEGER NOT NULL)",
            "CREATE TABLE `AeroSecret` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `secret` TEXT, `accountTitle` TEXT, `accountImage` TEXT, `accountUrl` TEXT, `syncStatus` INTEGER NOT NULL, `customFields` TEXT)",
            "CREATE TABLE `AeroTask` (`uuid` TEXT PRIMARY KEY NOT NULL, `statusText` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `startTime` INTEGER NOT NULL)",
            "CREATE TABLE `BulkShare` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docId` INTEGER NOT NULL)",
            "CREATE TABLE `MediaScanTask` (`uuid` TEXT PRIMARY KEY NOT NULL, `statusText` TEXT, `subStatusText` TEXT, `status` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `total` INTEGER NOT NULL, `scanned` INTEGER NOT NULL, `docs` INTEGER NOT NULL)",
            "CREATE TABLE `ScannedMedia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `uri` TEXT, `name` TEXT, `bucketId` INTEGER NOT NULL, `bucketName` TEXT NOT NULL, `time` INTEGER NOT NULL, `validated` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, `mimeType` TEXT)",
            "CREATE TABLE `Attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docId` INTEGER NOT NULL, `filePath` TEXT)"
        )

        // Each name is the text between the first two backticks, which is the table name in every
        // statement here, e.g. "CREATE TABLE `AeroPage` (..." gives AeroPage; a new statement must
        // keep its table name as the first backticked word.
        @JvmField
        val NAMES = TABLES.map { it.substringAfter('`').substringBefore('`') }
    }
}

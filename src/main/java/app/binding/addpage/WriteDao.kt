/*
 * Column lists and bind helpers for tags, tasks, the lock record and pages, shared with UpdateDao,
 * plus Room insert statements chosen by kind. Each helper fills parameters in its column list's
 * order, so inserts and updates can share it.
 */
package app.binding.addpage

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.AeroCategory
import app.model.AeroField
import app.model.AeroSecure
import app.model.AeroTag
import app.model.AeroTask
import app.model.DocTagCrossRef
import app.model.Page
import dao.CATEGORY_COLUMNS
import dao.FIELD_COLUMNS
import dao.bindCategory
import dao.bindField
import dao.text

/**
 * Each list's order is the parameter order: bindTag writes tagId to 1 and position to 4, and an
 * update appends the key after them.
 */
internal const val TAG_COLUMNS = "`tagId`,`title`,`base_color`,`position`"
internal const val TASK_COLUMNS = "`uuid`,`statusText`,`type`,`status`,`startTime`"
internal const val SECURE_COLUMNS = "`key`,`hash`,`question`,`ansHash`,`lastChanged`,`lastAuthed`,`type`,`wrongAttemptCount`,`wrongAttemptTime`"
internal const val PAGE_COLUMNS = "`pageId`,`docId`,`page_no`,`file_path`"

internal fun bindTag(stmt: SupportSQLiteStatement, t: AeroTag) {
    stmt.bindLong(1, t.tagId.toLong()); stmt.text(2, t.title); stmt.bindLong(3, t.baseColor.toLong())
    stmt.bindLong(4, t.position.toLong())
}

internal fun bindTask(stmt: SupportSQLiteStatement, t: AeroTask) {
    stmt.bindString(1, t.uuid); stmt.text(2, t.statusText); stmt.bindLong(3, t.type.toLong())
    stmt.bindLong(4, t.status.toLong()); stmt.bindLong(5, t.startTime)
}

internal fun bindSecure(stmt: SupportSQLiteStatement, s: AeroSecure) {
    stmt.bindLong(1, s.key.toLong()); stmt.text(2, s.hash); stmt.text(3, s.question); stmt.text(4, s.ansHash)
    stmt.bindLong(5, s.lastChanged); stmt.bindLong(6, s.lastAuthed); stmt.text(7, s.type)
    stmt.bindLong(8, s.wrongAttemptCount.toLong()); stmt.bindLong(9, s.wrongAttemptTime)
}

internal fun bindPage(stmt: SupportSQLiteStatement, p: Page) {
    stmt.bindLong(1, p.pageId.toLong()); stmt.bindLong(2, p.docId.toLong()); stmt.bindLong(3, p.pageNo.toLong())
    stmt.text(4, p.filePath)
}

/**
 * Room's insertion adapter; kind picks the entity: 0 AeroCategory, 4 AeroField, 5 AeroSecure,
 * 6 AeroTag, 7 AeroTask, 9 AeroPage, 10 DocTagCrossRef. A key of 0 lets SQLite assign one.
 */
class WriteDao(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {

    /**
     * OR REPLACE overwrites an existing row. For example, a tag with tagId 7 replaces row 7, while
     * tagId 0 becomes NULL through nullif and gets a new id.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `AeroCategory` ($CATEGORY_COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `AeroField` ($FIELD_COLUMNS) VALUES (nullif(?, 0),?,?,?,?)"
        // AeroSecure and AeroTask keys go in as given, with no nullif, so 0 is a real key here;
        // the lock record is stored under key 0.
        5 -> "INSERT OR REPLACE INTO `AeroSecure` ($SECURE_COLUMNS) VALUES (?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR REPLACE INTO `AeroTag` ($TAG_COLUMNS) VALUES (nullif(?, 0),?,?,?)"
        7 -> "INSERT OR REPLACE INTO `AeroTask` ($TASK_COLUMNS) VALUES (?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `AeroPage` ($PAGE_COLUMNS) VALUES (nullif(?, 0),?,?,?)"
        10 -> "INSERT OR REPLACE INTO `DocTagCrossRef` (`docId`,`tagId`) VALUES (?,?)"
        else -> throw IllegalArgumentException("no insertion adapter of kind $kind")
    }

    /**
     * Kind 9 falls to the else branch. An unknown kind never reaches bind, because createQuery
     * throws first when the statement is built.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
        0 -> bindCategory(statement, entity as AeroCategory)
        4 -> bindField(statement, entity as AeroField)
        5 -> bindSecure(statement, entity as AeroSecure)
        6 -> bindTag(statement, entity as AeroTag)
        7 -> bindTask(statement, entity as AeroTask)
        10 -> { statement.bindLong(1, (entity as DocTagCrossRef).docId.toLong()); statement.bindLong(2, entity.tagId.toLong()) }
        else -> bindPage(statement, entity as Page)
    }

    /**
     * Nulls are dropped, then each remaining entity is inserted with the same statement.
     */
    fun insertAll(entities: List<*>) = insert(entities.filterNotNull())
}

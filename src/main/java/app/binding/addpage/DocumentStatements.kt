/*
 * Holds DocumentDao's Room statements. These are the AeroDocument column list and its binder,
 * insertion adapters chosen by kind, delete and update adapters, and shared statements that take a
 * single document id. The binders bind by position, so bindDocument's indices 1 to 12 must follow
 * DOCUMENT_COLUMNS, and the two have to change together. awaitDao makes a callback-style DAO
 * method awaitable. If the method returns a value rather than the suspended marker, that value is
 * the result at once; otherwise the coroutine waits until its continuation is resumed.
 */
package app.binding.addpage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.AeroDocument
import app.model.CapturedImage
import app.model.Page
import dao.assignments
import dao.flag
import dao.text
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The binders' parameter indices follow this order. For example, catId is the sixth column, so it
 * is bound at index 6.
 */
internal const val DOCUMENT_COLUMNS = "`docId`,`title`,`filePath`,`created`,`contentType`,`catId`,`thumbFile`,`syncStatus`,`cloudPath`,`willExpire`,`expiryDate`,`lastAccessed`"
/**
 * This order matches the indices bound for kind 1 in EntityAdapter.bind.
 */
internal const val CAPTURED_COLUMNS = "`id`,`pathOriginal`,`cropped`,`position`,`pathCropped`"

/**
 * Binds all twelve AeroDocument columns by position.
 */
internal fun bindDocument(stmt: SupportSQLiteStatement, d: AeroDocument) {
    stmt.bindLong(1, d.docId.toLong()); stmt.text(2, d.title); stmt.text(3, d.filePath); stmt.bindLong(4, d.created)
    stmt.text(5, d.contentType); stmt.bindLong(6, d.catId.toLong()); stmt.text(7, d.thumbFile)
    stmt.bindLong(8, d.syncStatus.toLong()); stmt.text(9, d.cloudPath); stmt.flag(10, d.willExpire)
    stmt.bindLong(11, d.expiryDate); stmt.bindLong(12, d.lastAccessed)
}

/** DocumentDao's insertion adapters: 1 CapturedImage, 2 AeroPage, 3 AeroDocument (insert or replace). */
class EntityAdapter @JvmOverloads constructor(database: RoomDatabase, private val kind: Int, @JvmField val flag: Boolean = true) :
    EntityInsertionAdapter<Any>(database) {

    /**
     * Room calls createQuery when it first builds the statement, so an unknown kind throws on the
     * first insert, not at construction.
     */
    override fun createQuery(): String = when (kind) {
        // nullif(?, 0) makes an id of 0 NULL, so a new image gets a rowid assigned by SQLite.
        1 -> "INSERT OR REPLACE INTO `CapturedImage` ($CAPTURED_COLUMNS) VALUES (nullif(?, 0),?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `AeroPage` ($PAGE_COLUMNS) VALUES (nullif(?, 0),?,?,?)"
        // A document with docId 0 is inserted as a new row. A nonzero docId replaces the row with
        // that id.
        3 -> "INSERT OR REPLACE INTO `AeroDocument` ($DOCUMENT_COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalArgumentException("no entity adapter of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
        1 -> (entity as CapturedImage).let {
            statement.bindLong(1, it.id.toLong()); statement.text(2, it.pathOriginal); statement.flag(3, it.isCropped)
            statement.bindLong(4, it.position.toLong()); statement.text(5, it.pathCropped)
        }
        2 -> bindPage(statement, entity as Page)
        else -> bindDocument(statement, entity as AeroDocument)
    }
}

/** DocumentDao's change adapters: 0 deletes and 1 updates an AeroDocument. */
class DaoAdapter(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * Kind 0 deletes by docId. Any other kind updates every column of the row.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `AeroDocument` WHERE `docId` = ?"
        else -> "UPDATE OR ABORT `AeroDocument` SET ${assignments(DOCUMENT_COLUMNS)} WHERE `docId` = ?"
    }

    /**
     * A delete binds only the docId.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val document = entity as AeroDocument
        if (kind == 0) {
            statement.bindLong(1, document.docId.toLong())
        } else {
            bindDocument(statement, document)
            // bindDocument fills the twelve SET parameters, and docId is bound again as parameter
            // 13 for the WHERE clause. For docId 5, row 5 is rewritten with the document's values.
            statement.bindLong(13, document.docId.toLong())
        }
    }
}

/**
 * DocumentDao's statements on one document id: 2 deletes its pages, 3 sets its syncStatus back to
 * 0 (not uploaded).
 */
class DaoStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    /**
     * Only kinds 2 and 3 have a statement. Any other kind throws when the statement is first
     * acquired.
     */
    override fun createQuery(): String = when (kind) {
        2 -> "DELETE FROM AeroPage WHERE docId = ?"
        3 -> "UPDATE AeroDocument SET syncStatus = 0 WHERE docId = ?"
        else -> throw IllegalArgumentException("no statement of kind $kind")
    }

    /**
     * Runs the statement for one docId in its own transaction.
     */
    fun run(database: RoomDatabase, docId: Int) {
        // acquire hands out the one compiled statement that all runs share.
        val statement = acquire()
        statement.bindLong(1, docId.toLong())
        try {
            database.beginTransaction()
            try {
                // An unknown docId affects no rows, and the run still commits.
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // The outer finally returns the shared statement even when the transaction throws, so
            // the next acquire can reuse it.
            release(statement)
        }
    }
}

/** Awaits one of DocumentDao's methods that take their continuation by hand (T5.d_2). */
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitDao(call: (T5.d_2) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { c ->
        call(object : T5.d_2 {
            // The DAO method sees the waiting coroutine's context, including its job and
            // dispatcher.
            override val context: CoroutineContext get() = c.context
            // Resumes the waiting coroutine with the DAO's value or failure. The continuation is
            // not intercepted, so it carries on in the thread that calls resumeWith.
            override fun resumeWith(result: Result<Any?>) = c.resumeWith(result as Result<T>)
        })
    }

/*
 * Room delete and update statements for several tables, chosen by kind. createQuery gives the SQL
 * and bind fills it for one entity. update, delete and updateAll all run it through Room's handle
 * methods, which return the number of rows changed.
 */
package app.binding.addpage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.AeroCategory
import app.model.AeroField
import app.model.AeroSecure
import app.model.AeroTag
import app.model.AeroTask
import app.model.DocTagCrossRef
import app.model.Note
import app.model.Page
import app.model.Secret
import dao.CATEGORY_COLUMNS
import dao.FIELD_COLUMNS
import dao.assignments
import dao.bindCategory
import dao.bindField

/**
 * Room's deletion-or-update adapter; kind picks the statement: 0 deletes and 1 updates an
 * AeroCategory, 7/8 an AeroField, 6 updates the AeroSecure row, 13/14 an AeroTag, 15/16 an AeroTask; 9 deletes an AeroNote,
 * 10 an AeroSecret, 19 an AeroPage, 20 a DocTagCrossRef link. update and delete both run it.
 */
class UpdateDao @JvmOverloads constructor(database: RoomDatabase, private val kind: Int, @JvmField val flag: Boolean = true) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * The kind is fixed at construction, so each instance serves one statement. An unknown kind
     * throws here, when Room first builds the statement.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `AeroCategory` WHERE `catId` = ?"
        // In an update the key takes the parameter after the SET list, which is 10 for a category.
        1 -> "UPDATE OR ABORT `AeroCategory` SET ${assignments(CATEGORY_COLUMNS)} WHERE `catId` = ?"
        6 -> "UPDATE OR ABORT `AeroSecure` SET ${assignments(SECURE_COLUMNS)} WHERE `key` = ?"
        7 -> "DELETE FROM `AeroField` WHERE `fieldId` = ?"
        8 -> "UPDATE OR ABORT `AeroField` SET ${assignments(FIELD_COLUMNS)} WHERE `fieldId` = ?"
        9 -> "DELETE FROM `AeroNote` WHERE `noteId` = ?"
        10 -> "DELETE FROM `AeroSecret` WHERE `id` = ?"
        13 -> "DELETE FROM `AeroTag` WHERE `tagId` = ?"
        14 -> "UPDATE OR ABORT `AeroTag` SET ${assignments(TAG_COLUMNS)} WHERE `tagId` = ?"
        15 -> "DELETE FROM `AeroTask` WHERE `uuid` = ?"
        16 -> "UPDATE OR ABORT `AeroTask` SET ${assignments(TASK_COLUMNS)} WHERE `uuid` = ?"
        19 -> "DELETE FROM `AeroPage` WHERE `pageId` = ?"
        // The link row has no single key, so both ids identify it and bind fills two parameters.
        20 -> "DELETE FROM `DocTagCrossRef` WHERE `docId` = ? AND `tagId` = ?"
        else -> throw IllegalArgumentException("no change adapter of kind $kind")
    }

    /**
     * For a delete only the key is bound. For an update the whole row is bound first and then the
     * key at the WHERE slot; for example, bindTag fills parameters 1–4 and the tagId goes to 5.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> statement.bindLong(1, (entity as AeroCategory).catId.toLong())
            1 -> { bindCategory(statement, entity as AeroCategory); statement.bindLong(10, entity.catId.toLong()) }
            6 -> { bindSecure(statement, entity as AeroSecure); statement.bindLong(10, entity.key.toLong()) }
            7 -> statement.bindLong(1, (entity as AeroField).fieldId.toLong())
            8 -> { bindField(statement, entity as AeroField); statement.bindLong(6, entity.fieldId.toLong()) }
            9 -> statement.bindLong(1, (entity as Note).noteId.toLong())
            10 -> statement.bindLong(1, (entity as Secret).id.toLong())
            13 -> statement.bindLong(1, (entity as AeroTag).tagId.toLong())
            14 -> { bindTag(statement, entity as AeroTag); statement.bindLong(5, entity.tagId.toLong()) }
            // Tasks are keyed by a string uuid, so bindString is used instead of bindLong.
            15 -> statement.bindString(1, (entity as AeroTask).uuid)
            16 -> { bindTask(statement, entity as AeroTask); statement.bindString(6, entity.uuid) }
            20 -> { statement.bindLong(1, (entity as DocTagCrossRef).docId.toLong()); statement.bindLong(2, entity.tagId.toLong()) }
            else -> statement.bindLong(1, (entity as Page).pageId.toLong())
        }
    }

    fun update(entity: Any) = handle(entity)

    fun delete(entity: Any) = handle(entity)

    /**
     * Null entries are dropped before the batch runs, and the result is the total number of rows
     * changed.
     */
    fun updateAll(entities: List<*>) = handleMultiple(entities.filterNotNull())
}

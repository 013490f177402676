package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.AeroCategory
import app.model.AeroField
import app.model.Note
import app.model.Secret
import tech.cybevel.ixdavan.db.converter.MyConverters

private fun SupportSQLiteStatement.text(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

private fun SupportSQLiteStatement.flag(index: Int, value: Boolean) = bindLong(index, if (value) 1L else 0L)

private fun bindCategory(stmt: SupportSQLiteStatement, c: AeroCategory) {
    stmt.bindLong(1, c.catId.toLong()); stmt.text(2, c.title); stmt.text(3, c.subTitle)
    stmt.bindLong(4, c.parent.toLong()); stmt.bindLong(5, c.order.toLong()); stmt.flag(6, c.active)
    stmt.flag(7, c.builtIn); stmt.bindLong(8, c.baseColor.toLong()); stmt.flag(9, c.locked)
}

private fun bindField(stmt: SupportSQLiteStatement, f: AeroField) {
    stmt.bindLong(1, f.fieldId.toLong()); stmt.bindLong(2, f.docId.toLong()); stmt.text(3, f.title)
    stmt.text(4, f.value); stmt.text(5, f.type)
}

private fun bindNote(stmt: SupportSQLiteStatement, n: Note) {
    stmt.bindLong(1, n.noteId.toLong()); stmt.text(2, n.title)
    stmt.text(3, MyConverters.fromListContent(n.listContent)); stmt.text(4, MyConverters.fromTextContent(n.textContent))
    stmt.bindLong(5, n.type.toLong()); stmt.bindLong(6, n.syncStatus.toLong()); stmt.bindLong(7, n.created)
    stmt.bindLong(8, n.updated); stmt.text(9, n.filePath); stmt.flag(10, n.locked)
}

private fun bindSecret(stmt: SupportSQLiteStatement, s: Secret) {
    stmt.bindLong(1, s.id.toLong()); stmt.text(2, s.userName); stmt.text(3, s.secret); stmt.text(4, s.accountTitle)
    stmt.text(5, s.accountImage); stmt.text(6, s.accountUrl); stmt.bindLong(7, s.syncStatus.toLong())
    stmt.text(8, MyConverters.fromCustomFieldList(s.customFields))
}

private const val CATEGORY_COLUMNS = "`catId`,`title`,`sub_title`,`parent`,`order`,`active`,`built_in`,`base_color`,`locked`"
private const val FIELD_COLUMNS = "`fieldId`,`docId`,`title`,`value`,`type`"
private const val NOTE_COLUMNS = "`noteId`,`title`,`listContent`,`textContent`,`type`,`syncStatus`,`created`,`updated`,`filePath`,`locked`"
private const val SECRET_COLUMNS = "`id`,`userName`,`secret`,`accountTitle`,`accountImage`,`accountUrl`,`syncStatus`,`customFields`"

private fun assignments(columns: String) = columns.split(',').joinToString(",") { "$it = ?" }

/** Inserts a row; kind 0 = AeroCategory, 9 = AeroField. A key of 0 lets SQLite assign one. */
class InsertionAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery() = when (kind) {
        0 -> "INSERT OR REPLACE INTO `AeroCategory` ($CATEGORY_COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `AeroField` ($FIELD_COLUMNS) VALUES (nullif(?, 0),?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
        0 -> bindCategory(statement, entity as AeroCategory)
        else -> bindField(statement, entity as AeroField)
    }
}

/**
 * Deletes or updates by primary key: kind 0 deletes and 1 updates an AeroCategory, 9 deletes an
 * AeroNote, 10 an AeroSecret, 19 an AeroField.
 */
class ChangeAdapter(database: RoomDatabase, private val kind: Int, @JvmField val flag: Boolean = true) :
    EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery() = when (kind) {
        0 -> "DELETE FROM `AeroCategory` WHERE `catId` = ?"
        1 -> "UPDATE OR ABORT `AeroCategory` SET ${assignments(CATEGORY_COLUMNS)} WHERE `catId` = ?"
        9 -> "DELETE FROM `AeroNote` WHERE `noteId` = ?"
        10 -> "DELETE FROM `AeroSecret` WHERE `id` = ?"
        else -> "DELETE FROM `AeroField` WHERE `fieldId` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> statement.bindLong(1, (entity as AeroCategory).catId.toLong())
            1 -> { bindCategory(statement, entity as AeroCategory); statement.bindLong(10, entity.catId.toLong()) }
            9 -> statement.bindLong(1, (entity as Note).noteId.toLong())
            10 -> statement.bindLong(1, (entity as Secret).id.toLong())
            else -> statement.bindLong(1, (entity as AeroField).fieldId.toLong())
        }
    }
}

/** Inserts a row whose JSON columns go through the DAO's converters: kind 0 = AeroNote, 1 = AeroSecret. */
class ConvertingInsertionAdapter(@JvmField val dao: Any, database: RoomDatabase, private val kind: Int) :
    EntityInsertionAdapter<Any>(database) {
    override fun createQuery() = when (kind) {
        0 -> "INSERT OR REPLACE INTO `AeroNote` ($NOTE_COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `AeroSecret` ($SECRET_COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
        0 -> bindNote(statement, entity as Note)
        else -> bindSecret(statement, entity as Secret)
    }
}

/** Updates a row whose JSON columns go through the DAO's converters: kind 0 = AeroNote, 1 = AeroSecret. */
class ConvertingChangeAdapter(@JvmField val dao: Any, database: RoomDatabase, private val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery() = when (kind) {
        0 -> "UPDATE OR ABORT `AeroNote` SET ${assignments(NOTE_COLUMNS)} WHERE `noteId` = ?"
        else -> "UPDATE OR ABORT `AeroSecret` SET ${assignments(SECRET_COLUMNS)} WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
        0 -> { bindNote(statement, entity as Note); statement.bindLong(11, entity.noteId.toLong()) }
        else -> { bindSecret(statement, entity as Secret); statement.bindLong(9, entity.id.toLong()) }
    }
}

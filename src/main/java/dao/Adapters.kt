/*
 * Binds the app's category, field, note and secret rows to prepared SQLite statements for the
 * insertion and change adapters. Each bind function fills parameters from 1 upward in the same
 * order as its column list, so the two must change together. assignments turns a column list into
 * an update's SET clause.
 */
package dao

import androidx.sqlite.db.SupportSQLiteStatement
import app.model.AeroCategory
import app.model.AeroField
import app.model.Note
import app.model.Secret
import tech.cybevel.ixdavan.db.converter.MyConverters

// The insertion and change adapters under the names AppDatabase_Impl gives them.
typealias InsertionAdapter = app.binding.addpage.WriteDao
typealias ChangeAdapter = app.binding.addpage.UpdateDao
typealias ConvertingInsertionAdapter = app.binding.addpage.AddClickListener
typealias ConvertingChangeAdapter = app.binding.addpage.FaqHolder

/**
 * Null strings bind as SQL NULL rather than failing in bindString.
 */
internal fun SupportSQLiteStatement.text(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

/**
 * Booleans are stored as integers: true 1, false 0.
 */
internal fun SupportSQLiteStatement.flag(index: Int, value: Boolean) = bindLong(index, if (value) 1L else 0L)

internal fun bindCategory(stmt: SupportSQLiteStatement, c: AeroCategory) {
    stmt.bindLong(1, c.catId.toLong()); stmt.text(2, c.title); stmt.text(3, c.subTitle)
    stmt.bindLong(4, c.parent.toLong()); stmt.bindLong(5, c.order.toLong()); stmt.flag(6, c.active)
    stmt.flag(7, c.builtIn); stmt.bindLong(8, c.baseColor.toLong()); stmt.flag(9, c.locked)
}

internal fun bindField(stmt: SupportSQLiteStatement, f: AeroField) {
    stmt.bindLong(1, f.fieldId.toLong()); stmt.bindLong(2, f.docId.toLong()); stmt.text(3, f.title)
    stmt.text(4, f.value); stmt.text(5, f.type)
}

internal fun bindNote(stmt: SupportSQLiteStatement, n: Note) {
    stmt.bindLong(1, n.noteId.toLong()); stmt.text(2, n.title)
    // List and text content are stored as strings produced by MyConverters.
    stmt.text(3, MyConverters.fromListContent(n.listContent)); stmt.text(4, MyConverters.fromTextContent(n.textContent))
    stmt.bindLong(5, n.type.toLong()); stmt.bindLong(6, n.syncStatus.toLong()); stmt.bindLong(7, n.created)
    stmt.bindLong(8, n.updated); stmt.text(9, n.filePath); stmt.flag(10, n.locked)
}

internal fun bindSecret(stmt: SupportSQLiteStatement, s: Secret) {
    stmt.bindLong(1, s.id.toLong()); stmt.text(2, s.userName); stmt.text(3, s.secret); stmt.text(4, s.accountTitle)
    stmt.text(5, s.accountImage); stmt.text(6, s.accountUrl); stmt.bindLong(7, s.syncStatus.toLong())
    // Custom fields are turned into one string before binding.
    stmt.text(8, MyConverters.fromCustomFieldList(s.customFields))
}

/**
 * Backticks let reserved words such as order serve as column names; the order here is the
 * parameter order.
 */
internal const val CATEGORY_COLUMNS = "`catId`,`title`,`sub_title`,`parent`,`order`,`active`,`built_in`,`base_color`,`locked`"
internal const val FIELD_COLUMNS = "`fieldId`,`docId`,`title`,`value`,`type`"
internal const val NOTE_COLUMNS = "`noteId`,`title`,`listContent`,`textContent`,`type`,`syncStatus`,`created`,`updated`,`filePath`,`locked`"
internal const val SECRET_COLUMNS = "`id`,`userName`,`secret`,`accountTitle`,`accountImage`,`accountUrl`,`syncStatus`,`customFields`"

/**
 * Each column becomes a placeholder assignment: "`a`,`b`" gives "`a` = ?,`b` = ?". Column names
 * must not contain commas.
 */
internal fun assignments(columns: String) = columns.split(',').joinToString(",") { "$it = ?" }

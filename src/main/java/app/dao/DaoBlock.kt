package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.binding.addpage.UserDao
import app.model.BulkShare
import java.util.concurrent.Callable

/**
 * A write on the DAO's database, run by RoomQueries.perform inside a transaction. Kind 3 (the
 * search screen's share action) queues a document for bulk sharing: its BulkShare row, whose new
 * id is returned.
 */
class DaoBlock(private val kind: Int, private val dao: UserDao, private val row: BulkShare) : Callable<Long> {
    override fun call(): Long {
        val values = ContentValues().apply {
            if (row.id != 0) put("id", row.id)
            put("docId", row.docId)
        }
        return (dao.database as RoomDatabase).openHelper.writableDatabase
            .insert("BulkShare", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
}

package app.binding.addpage

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.model.AeroDocument

/** Categories (AeroCategory): AppDatabase.fileDao. */
class AppDao {
    @JvmField var database: Any? = null
    @JvmField var insertionAdapter: Any? = null
    @JvmField var deletionAdapter: Any? = null
    @JvmField var updateAdapter: Any? = null

    /**
     * Appends each AeroDocument to the list the map holds for its catId, the categories' documents.
     * The keys are catIds whose lists the caller has put in place; an empty map runs no query.
     */
    fun populate(documentsByCategory: U.f_2) {
        if (documentsByCategory.g()) return
        val keys = (0 until documentsByCategory.j()).map { documentsByCategory.h(it) }
        // At most 999 bound parameters a query, SQLite's long-standing default cap.
        for (chunk in keys.chunked(999)) {
            val sql = "SELECT `docId`,`title`,`filePath`,`created`,`contentType`,`catId`,`thumbFile`," +
                "`syncStatus`,`cloudPath`,`willExpire`,`expiryDate`,`lastAccessed` FROM `AeroDocument` " +
                "WHERE `catId` IN (" + chunk.joinToString(",") { "?" } + ")"
            (database as RoomDatabase).query(SimpleSQLiteQuery(sql, chunk.toTypedArray())).use { c ->
                while (c.moveToNext()) {
                    val documents = documentsByCategory.f(c.getLong(5), null) as ArrayList<AeroDocument>?
                    documents?.add(
                        AeroDocument(
                            c.getInt(0), if (c.isNull(1)) null else c.getString(1),
                            if (c.isNull(2)) null else c.getString(2), c.getLong(3),
                            if (c.isNull(4)) null else c.getString(4), c.getInt(5),
                            if (c.isNull(6)) null else c.getString(6), c.getInt(7),
                            if (c.isNull(8)) null else c.getString(8), c.getInt(9) != 0,
                            c.getLong(10), c.getLong(11)
                        )
                    )
                }
            }
        }
    }
}

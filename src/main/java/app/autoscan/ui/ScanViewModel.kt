package app.autoscan.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.binding.addpage.AppDao
import app.binding.addpage.CategoryListQuery
import app.binding.addpage.ScanRepository
import app.category.getLiveData
import java.util.concurrent.Callable
import dao.ScanQueryCallable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import query.SqlQueryFactory
import tech.cybevel.ixdavan.db.AppDatabase

/** The gallery scan screen's data: the scan tables (docDao) and the photos found for import. */
class ScanViewModel(application: Application) : AndroidViewModel(application) {
    val docDao: ScanRepository = AppDatabase.getDatabase(application).customFieldDao()
    // The captured pages' DAO, whose captured-images LiveData the import sheet observes
    val documentDao = AppDatabase.getDatabase(application).templateDao()
    val mediaDao = MediaDao(docDao, documentDao)
    val albumRepository = AlbumRepository(AppDatabase.getDatabase(application).fileDao())

    /** The categories offered for the import, re-read when categories or documents change. */
    class AlbumRepository(private val dao: AppDao) {
        fun getAlbums() = (dao.database as RoomDatabase).invalidationTracker.createLiveData(
            arrayOf("AeroDocument", "aerocategory"), false,
            Callable { CategoryListQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM aerocategory", 0), 0).call()!!.map { it.category } }
        )
    }

    /** The found photos, and the next free position among the captured pages. */
    class MediaDao(private val repository: ScanRepository, private val pages: app.binding.addpage.DocumentDao) {
        private val database get() = repository.database as RoomDatabase

        /** The photos being imported, as captured pages: the LiveData the import sheet's dismiss takes its observer off. */
        fun getImages() = pages.getLiveData()

        suspend fun nextPosition(): Long = withContext(Dispatchers.IO) {
            database.query("SELECT COUNT(*) FROM capturedimage", null).use { if (it.moveToFirst()) it.getLong(0) else 0L }
        }

        /** Runs one parameterised statement in a transaction. */
        suspend fun execute(sql: String, args: Array<Any?>) = withContext(Dispatchers.IO) {
            database.runInTransaction { database.openHelper.writableDatabase.execSQL(sql, args) }
        }
    }
}

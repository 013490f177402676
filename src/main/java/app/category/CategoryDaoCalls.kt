package app.category

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.binding.addpage.AddItemHolder
import app.binding.addpage.AppDao
import app.binding.addpage.CategoryListQuery
import app.binding.addpage.DocumentDao
import app.binding.addpage.awaitDao
import app.model.AeroCategory
import app.model.CapturedImage
import app.model.SettingsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The category reads and writes the home, folder and tag screens call on their DAOs, through the
// DAOs' generated queries or plain statements on their Room database (values always bound as parameters).

internal fun roomOf(database: Any?) = database as RoomDatabase

internal suspend fun <T> onDatabase(database: Any?, block: RoomDatabase.() -> T): T =
    withContext(Dispatchers.IO) { roomOf(database).run { runInTransaction(java.util.concurrent.Callable { block() }) } }

private fun AeroCategory.values() = ContentValues().apply {
    if (catId != 0) put("catId", catId)
    put("title", title); put("sub_title", subTitle); put("parent", parent); put("`order`", order)
    put("active", active); put("built_in", builtIn); put("base_color", baseColor); put("locked", locked)
}

/** Every category, in their stored order. */
suspend fun AppDao.getAllCategories(): List<AeroCategory> = onDatabase(database) {
    CategoryListQuery(this@getAllCategories, RoomSQLiteQuery.acquire("SELECT * FROM aerocategory ORDER BY `order`", 0), 0).call()!!.map { it.category }
}

/** Writes an edited category (e.g. renamed) back over its row. */
suspend fun AppDao.categoryQuery(category: AeroCategory) {
    onDatabase(database) {
        openHelper.writableDatabase.update(
            "AeroCategory", SQLiteDatabase.CONFLICT_REPLACE, category.values(), "catId=?", arrayOf<Any?>(category.catId)
        )
    }
}

/** Stores a new category (or replaces the one with its id). */
suspend fun DocumentDao.saveDocument(category: AeroCategory): Long = onDatabase(database) {
    openHelper.writableDatabase.insert("AeroCategory", SQLiteDatabase.CONFLICT_REPLACE, category.values())
}

/** Deletes a category's row. */
suspend fun DocumentDao.deleteDocument(category: AeroCategory): Int = onDatabase(database) {
    openHelper.writableDatabase.delete("AeroCategory", "catId=?", arrayOf<Any?>(category.catId))
}

/** How many captured images there are: the next free position. */
suspend fun DocumentDao.getCount(): Int = awaitDao<Any?> { countCapturedImages(it) }.let { (it as Number).toInt() }

/** Stores each captured image. */
suspend fun DocumentDao.filterList(images: List<CapturedImage>) {
    for (image in images) awaitDao<Any?> { insertDocument(image, it) }
}

/** Saves a task's status row (the settings DAO is the AeroTask one). */
suspend fun AddItemHolder.settingsSave(request: SettingsRequest) = runInTransaction(request)

private val capturedImagesLiveData = java.util.WeakHashMap<DocumentDao, k1.x_2>()

/**
 * The captured images as one LiveData per DAO, so a sheet that observes it can later take its
 * observer off the same LiveData (ObserverRemovalListener).
 */
fun DocumentDao.getLiveData(): k1.x_2 = synchronized(capturedImagesLiveData) {
    capturedImagesLiveData.getOrPut(this) { observeCapturedImages() }
}

/** Stores a new note through the DAO's converting adapter and gives its row id. */
suspend fun app.binding.addpage.MatrixPointPair.insert(note: app.model.Note): Long =
    androidx.room.CoroutinesRoom.execute(roomOf(database), true, java.util.concurrent.Callable {
        (insertionAdapter as app.binding.addpage.AddClickListener).insert(note)
    })

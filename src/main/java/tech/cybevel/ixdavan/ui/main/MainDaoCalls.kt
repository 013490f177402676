package tech.cybevel.ixdavan.ui.main

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.binding.addpage.DocumentDao
import app.category.readAll
import app.category.toDocument
import app.model.AeroDocument
import java.util.concurrent.Callable

/** The documents opened most recently (lastAccessed set), newest first, re-read when documents change. */
internal fun DocumentDao.observeRecentDocuments(): LiveData<List<AeroDocument>> {
    val db = database as RoomDatabase
    return db.invalidationTracker.createLiveData(arrayOf("AeroDocument"), false, Callable {
        db.readAll("SELECT * FROM AeroDocument WHERE lastAccessed > 0 ORDER BY lastAccessed DESC LIMIT ?", arrayOf<Any?>(10)) { toDocument() }
    })
}

package tech.cybevel.ixdavan.ui.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import app.binding.addpage.AppDao
import app.binding.addpage.DocumentDao
import app.category.readAll
import app.category.toCategory
import app.model.AeroCategory
import app.model.AeroDocument
import java.util.concurrent.Callable

/** Every category (the tag screen's move and copy targets), re-read when categories change. */
internal val AppDao.all: LiveData<List<AeroCategory>>
    get() = (database as RoomDatabase).invalidationTracker.createLiveData(arrayOf("aerocategory"), false, Callable {
        (database as RoomDatabase).readAll("SELECT * FROM aerocategory ORDER BY `order`", emptyArray()) { toCategory() }
    })

/**
 * A document list to show in place of the paged tag documents. Nothing sets one, so the paged
 * list (searchResults) is what the tag screen shows.
 */
internal val DocumentDao.results: LiveData<List<AeroDocument>?>
    get() = MutableLiveData()

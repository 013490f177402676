package tech.cybevel.ixdavan.ui.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.binding.addpage.AppDao
import app.binding.addpage.CategoryListQuery
import app.binding.addpage.DocumentDao
import app.model.AeroCategory
import app.model.AeroDocument
import java.util.concurrent.Callable

/** Every category (the tag screen's move and copy targets), re-read when categories change. */
internal val AppDao.all: LiveData<List<AeroCategory>>
    get() = (database as RoomDatabase).invalidationTracker.createLiveData(arrayOf("aerocategory"), false, Callable {
        CategoryListQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM aerocategory ORDER BY `order`", 0), 0).call()!!.map { it.category }
    })

/**
 * A document list to show in place of the paged tag documents. Nothing sets one, so the paged
 * list (searchResults) is what the tag screen shows.
 */
internal val DocumentDao.results: LiveData<List<AeroDocument>?>
    get() = MutableLiveData()

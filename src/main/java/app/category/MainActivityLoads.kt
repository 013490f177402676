package app.category

import androidx.room.RoomDatabase
import tech.cybevel.ixdavan.ui.main.MainActivity

// The home screen's background loads, as loadCategoriesCoroutine, loadDataCoroutine and the
// recent-documents observer (MainActivityCallback) run them.

/** Reads every category (on the caller's dispatcher; loadCategoriesCoroutine runs it on IO). */
internal suspend fun loadCategoriesInBackground(activity: MainActivity) =
    activity.getMainViewModel().loadCategories()

/** Makes the home screen's observed queries run again, as MainActivity.loadData does. */
internal fun loadDataInBackground(activity: MainActivity) =
    (activity.getMainViewModel().categoryDao.database as RoomDatabase).invalidationTracker.refreshVersionsAsync()

/** Keeps the documents the home screen's document query gave as the activity's document list. */
internal suspend fun loadDataInternal(activity: MainActivity, documents: List<Any?>) {
    activity.documents = ArrayList(documents)
}

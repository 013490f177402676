/*
 * Built as a suspend block taking a CoroutineScope, it asks Room's invalidation tracker to recheck
 * table versions asynchronously; the scope goes unused.
 */
package home

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.main.MainActivity

/** Makes the home screen's observed queries run again (MainActivity.loadData). */
class RefreshJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast assumes the DAO's database is a RoomDatabase.
        val database = activity.getMainViewModel().categoryDao.database as RoomDatabase
        database.invalidationTracker.refreshVersionsAsync()
    }
}

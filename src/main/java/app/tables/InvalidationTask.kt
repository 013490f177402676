package app.tables

/** Told which tables changed: Room's invalidation observer, with its callback under the code's name. */
abstract class InvalidationTask(tableNames: Array<String>) : androidx.room.InvalidationTracker.Observer(tableNames) {
    abstract fun onTablesInvalidated(tables: Set<String>)

    override fun onInvalidated(tables: Set<String>) = onTablesInvalidated(tables)
}

/** A live query result; invalidationRunnable runs its query again once its tables changed. */
interface InvalidationTracker {
    val invalidationRunnable: Runnable
}

package app.tables

// Told which tables changed: Room's invalidation observer.
typealias InvalidationTask = androidx.room.InvalidationTracker.Observer

/** A live query result; invalidationRunnable runs its query again once its tables changed. */
interface InvalidationTracker {
    val invalidationRunnable: Runnable
}

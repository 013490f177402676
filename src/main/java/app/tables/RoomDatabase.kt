package app.tables

/** Room's RoomDatabase, as the DAO code names it; its tracker is the project's l_2. */
abstract class RoomDatabase : TransactionalDatabase() {
    abstract override val invalidationTracker: l_2
}

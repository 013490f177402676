package app.tables

/** Room's RoomDatabase, as the document query code names it. */
abstract class TransactionalDatabase : k1.q_2()

package app.binding.addpage

import app.tables.RoomDatabase
import java.util.concurrent.Callable

/**
 * Writes one task through the task DAO in a transaction: kind 0 inserts or replaces it, any other
 * kind updates it.
 */
class DaoCallable(private val dao: ComponentHolder, private val entity: Any, private val kind: Int) : Callable<Unit> {

    override fun call() {
        val database = dao.primary as RoomDatabase
        database.beginTransaction()
        try {
            when (kind) {
                0 -> (dao.secondary as WriteDao).insert(entity)
                else -> (dao.tertiary as UpdateDao).handle(entity)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

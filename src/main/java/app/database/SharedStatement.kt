/*
 * Hands out one lazily compiled statement for the subclass's query, with an atomic flag marking it
 * as checked out. A caller that finds it taken gets a freshly compiled statement instead, and
 * release clears the flag only for the shared instance.
 */
package app.database

import java.util.concurrent.atomic.AtomicBoolean

import app.tables.q_2
import t1.j_2

abstract class SharedStatement(private val database: q_2) {

    private val stmt: Lazy<j_2> = (lazy { createNewStatement() })
    private val inUse = AtomicBoolean(false)

    protected abstract fun createQuery(): String

    private fun createNewStatement(): j_2 {
        val query = createQuery()
        // The database runs its checks before the query is compiled.
        database.a()
        database.b()
        return database.g().M().c(query)
    }

    fun acquire(): j_2 {
        database.a()
        return if (inUse.compareAndSet(false, true)) {
            stmt.value
        } else {
            createNewStatement()
        }
    }

    fun release(statement: j_2) {
        // The comparison is by identity, so a statement built on the fallback path leaves the flag
        // alone and the shared one stays marked in use.
        if (statement === stmt.value) {
            inUse.set(false)
        }
    }

}

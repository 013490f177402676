package app.adapter2

import java.util.concurrent.Callable

/** Runs a DAO callable in a transaction on its database, off the main thread. */
object RoomQueries {
    suspend fun perform(database: Any?, callable: Callable<*>): Any? = R1.e_2.p(database, callable)
}

package app.query

/** Takes a query with room for argumentCount bindings from Room's query pool. */
object QueryPool {
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): k1.u_2 = j5.b_2.d(argumentCount, sql)
}

package sql

import app.query.QueryPool

/** Builds a pooled query with room for argumentCount bindings. */
object SqlQueryFactory {
    @JvmStatic
    fun create(argumentCount: Int, sql: String): k1.u_2 = QueryPool.acquire(argumentCount, sql)
}

package query

/** Room queries with [argumentCount] bind arguments, as the screens' live queries ask for them. */
object SqlQueryFactory {
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): k1.u_2 = j5.b_2.d(argumentCount, sql)

    @JvmStatic
    fun create(argumentCount: Int, sql: String): k1.u_2 = j5.b_2.d(argumentCount, sql)
}

// Stands in for SupportSQLiteOpenHelper.Factory (obfuscated s1.b_2); a = create.
package s1

fun interface b_2 {
    fun a(config: a_2): c_2
}

// Stands in for SupportSQLiteOpenHelper (obfuscated s1.c_2): the served helper, with M() = its writable
// database, whose c(sql) compiles a statement (t1.j_2).
package s1

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import t1.j_2

interface c_2 : SupportSQLiteOpenHelper {
    fun M(): Writable = Writable(writableDatabase)

    class Writable(private val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
        fun c(sql: String): j_2 = object : j_2, SupportSQLiteStatement by db.compileStatement(sql) {}
    }

    companion object {
        @JvmStatic
        fun of(helper: SupportSQLiteOpenHelper): c_2 = object : c_2, SupportSQLiteOpenHelper by helper {}
    }
}

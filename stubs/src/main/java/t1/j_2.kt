// Stands in for SupportSQLiteStatement (obfuscated t1.j_2).
package t1

import androidx.sqlite.db.SupportSQLiteStatement

interface j_2 : SupportSQLiteStatement

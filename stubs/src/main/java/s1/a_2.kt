// Stands in for SupportSQLiteOpenHelper.Configuration (obfuscated s1.a_2), which is final: holds the served one.
package s1

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class a_2(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback,
          useNoBackupDirectory: Boolean, allowDataLossOnRecovery: Boolean) {
    @JvmField val configuration = SupportSQLiteOpenHelper.Configuration(context, name, callback,
        useNoBackupDirectory, allowDataLossOnRecovery)
}

package database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import callback.OpenCallback

/** The platform SQLite open helper for one database file, built by the framework factory. */
class DatabaseConfig(
    context: Context,
    name: String?,
    callback: OpenCallback,
    noBackupDirectory: Boolean,
    allowDataLoss: Boolean
) : SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(name)
        .callback(callback)
        .noBackupDirectory(noBackupDirectory)
        .allowDataLossOnRecovery(allowDataLoss)
        .build()
)

package sqlite

import android.content.Context
import callback.OpenCallback

/** What an open helper is built from: the database file's name, its callback and recovery options. */
class OpenHelperConfig(
    val context: Context,
    val name: String?,
    val callback: OpenCallback,
    val noBackupDirectory: Boolean = false,
    val allowDataLoss: Boolean = false
)

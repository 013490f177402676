@file:JvmName("ResultKt")

package app.dbutil

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Index of a result column, by name (Room's CursorUtil.getColumnIndexOrThrow). */
fun columnIndex(name: String, cursor: Cursor): Int = getColumnIndexOrThrow(cursor, name)

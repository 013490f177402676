package app.cursorutil

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Room's CursorUtil under the name the query code uses. */
object CursorColumns {
    @JvmStatic
    fun indexOrThrow(name: String, cursor: Cursor): Int = getColumnIndexOrThrow(cursor, name)
}

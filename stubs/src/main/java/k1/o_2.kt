// Stands in for androidx.room.RoomDatabase.Builder (obfuscated name), made by Room.databaseBuilder.
package k1

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

class o_2(context: Context, klass: Class<*>, name: String) {
    @Suppress("UNCHECKED_CAST")
    val builder: RoomDatabase.Builder<RoomDatabase> =
        Room.databaseBuilder(context, klass as Class<RoomDatabase>, name)
}

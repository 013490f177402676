// Stands in for Room's DBUtil (obfuscated name): runs a query on a database.
package G7;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class d_2 {
    private d_2() {
    }

    /** DBUtil.query(db, query, maybeCopy, null). */
    public static Cursor I(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, null);
    }
}

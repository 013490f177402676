// Stands in for a merged helper class of outside libraries (obfuscated name): RoomSQLiteQuery.acquire
// and HandlerCompat.createAsync.
package j5;

import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    private b_2() {
    }

    /** RoomSQLiteQuery.acquire(sql, argumentCount). */
    public static k1.u_2 d(int argumentCount, String sql) {
        return new k1.u_2(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** HandlerCompat.createAsync. */
    public static Handler k(Looper looper) {
        return androidx.core.os.HandlerCompat.createAsync(looper);
    }
}

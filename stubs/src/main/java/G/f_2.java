// Stands in for a merged helper class of outside libraries (obfuscated name): Room's CursorUtil
// column lookups, kotlin.ResultKt.throwOnFailure, and Bouncy Castle's Arrays.hashCode.
package G;

import android.database.Cursor;

public final class f_2 {
    private f_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow. */
    public static int l(String name, Cursor cursor) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** CursorUtil.getColumnIndex (-1 when absent). */
    public static int k(String name, Cursor cursor) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }

    /** ResultKt.throwOnFailure. */
    public static void N(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            f_2.<RuntimeException>sneaky(((kotlin.Result.Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /** Arrays.hashCode(byte[]) as Bouncy Castle's Arrays computes it. */
    public static int r(byte[] data) {
        if (data == null) return 0;
        int i = data.length;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }
}

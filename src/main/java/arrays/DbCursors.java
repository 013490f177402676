package arrays;

/** Array helpers. */
public final class DbCursors {
    private DbCursors() {
    }

    /** A copy of the array, or null for null. */
    public static byte[] cloneArray(byte[] data) {
        return data == null ? null : data.clone();
    }
}

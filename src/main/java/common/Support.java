package common;

/** Shared holders and small array helpers. */
public final class Support {
    /** The main-thread executor, created once by AppUtils.getMainExecutor(). */
    public static ConstraintHolder mainExecutor;

    private Support() {
    }

    public static byte[] cloneBytes(byte[] data) {
        return data == null ? null : data.clone();
    }
}

/*
 * A static null-or-empty string test, in a class that cannot be instantiated.
 */
package app.adapter2;

public final class StringChecks {
    private StringChecks() {
    }

    /** True for null or "". */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

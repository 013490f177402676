package util;

/** String helpers of the binding mapper. */
public final class Strings {
    private Strings() {
    }

    /** message followed by value, as the mapper's error texts read. */
    public static String concat(Object value, String message) {
        return message + value;
    }
}

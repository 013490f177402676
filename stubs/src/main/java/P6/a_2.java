// Stands in for Room's StringUtil.newStringBuilder (obfuscated name), started with the given text.
package P6;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder o(String start) {
        return new StringBuilder(start);
    }
}

package app.ui;

/** String helpers for ASN.1 values. */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    /** Each byte taken as one character (ASCII time strings), e.g. {0x32, 0x33} gives "23". */
    public static String fromBytes(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return new String(chars);
    }
}

// Stands in for iText's RotationUtils property backup entry (obfuscated name): a stashed property
// value (a) and whether the renderer held it itself (b).
package r5;

public class i {
    public final Object a;
    public final boolean b;

    public i(Object value, boolean isOwnedByRenderer) {
        this.a = value;
        this.b = isOwnedByRenderer;
    }
}

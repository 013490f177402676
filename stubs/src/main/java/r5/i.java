// Stands in for iText's stashed renderer property (obfuscated name): a = the value, b = whether it
// was the renderer's own property.
package r5;

public final class i {
  public final Object a;
  public final boolean b;

  public i(Object value, boolean own) {
    this.a = value;
    this.b = own;
  }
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

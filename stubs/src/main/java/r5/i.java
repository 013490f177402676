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
}

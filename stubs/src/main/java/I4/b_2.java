// Stands in for the document scanner's options (GmsDocumentScannerOptions, obfuscated), built
// from an a_2 builder.
package I4;

public class b_2 {
  public final boolean a;

  public b_2(a_2 builder) {
    this.a = builder.a;
  }
}

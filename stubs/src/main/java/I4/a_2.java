// Stands in for the document scanner's options builder (GmsDocumentScannerOptions.Builder,
// obfuscated): a is "gallery import allowed"; a() and b() keep the default scanner mode and
// result format.
package I4;

public class a_2 {
  public boolean a;

  public a_2 a() {
    return this;
  }

  public a_2 b() {
    return this;
  }
}

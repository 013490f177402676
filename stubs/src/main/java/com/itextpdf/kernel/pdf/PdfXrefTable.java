// Stands in for iText's PdfXrefTable as the app's minified iText names it: c is "reading
// completed".
package com.itextpdf.kernel.pdf;

public class PdfXrefTable {
  public boolean c;
}

// Stands in for iText's PdfName. As the app's minified iText names its constants: G1 = Creator,
// H6 = Title, J0 = Author.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;

public class PdfName extends PdfObject {
  public static final PdfName G1 = new PdfName("Creator");
  public static final PdfName H6 = new PdfName("Title");
  public static final PdfName J0 = new PdfName("Author");
  public static final PdfName RoleMapNS = new PdfName("RoleMapNS");

  final COSName name;

  public PdfName(String value) {
    this(COSName.getPDFName(value));
  }

  PdfName(COSName name) {
    this.name = name;
  }

  public String getValue() {
    return name.getName();
  }

  @Override
  COSBase cos() {
    return name;
  }
}

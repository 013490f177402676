// Stands in for iText's PdfNull: e is the null object.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSNull;

public class PdfNull extends PdfObject {
  public static final PdfNull e = new PdfNull();

  private PdfNull() {}

  @Override
  COSBase cos() {
    return COSNull.NULL;
  }
}

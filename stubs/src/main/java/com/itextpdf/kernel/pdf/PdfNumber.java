// Stands in for iText's PdfNumber: an integer.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSInteger;

public class PdfNumber extends PdfObject {
  private final int value;

  public PdfNumber(int value) {
    this.value = value;
  }

  @Override
  COSBase cos() {
    return COSInteger.get(value);
  }
}

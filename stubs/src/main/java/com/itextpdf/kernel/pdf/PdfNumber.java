// Stands in for iText's PdfNumber: an integer; S is its int value.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSInteger;

public class PdfNumber extends PdfObject {
  private final int value;

  public PdfNumber(int value) {
    this.value = value;
  }

  public int S() {
    return value;
  }

  @Override
  COSBase cos() {
    return COSInteger.get(value);
  }
}

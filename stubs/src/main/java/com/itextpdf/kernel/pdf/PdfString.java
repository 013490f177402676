// Stands in for iText's PdfString: a text string (PDFBox picks its encoding: PDFDocEncoding or
// UTF-16BE).
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSString;

public class PdfString extends PdfObject {
  private final String value;

  public PdfString(String value, String encoding) {
    this.value = value;
  }

  @Override
  COSBase cos() {
    return new COSString(value == null ? "" : value);
  }
}

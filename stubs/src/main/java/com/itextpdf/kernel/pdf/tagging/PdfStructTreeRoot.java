// Stands in for iText's PdfStructTreeRoot: b is its document; h marks it modified (PDFBox
// writes the whole document anyway).
package com.itextpdf.kernel.pdf.tagging;

import com.itextpdf.kernel.pdf.PdfDocument;

public class PdfStructTreeRoot {
  public final PdfDocument b;

  public PdfStructTreeRoot(PdfDocument document) {
    this.b = document;
  }

  public void h() {}
}

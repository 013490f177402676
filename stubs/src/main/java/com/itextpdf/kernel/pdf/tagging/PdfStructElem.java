// Stands in for iText's PdfStructElem: a structure element; a is its dictionary.
package com.itextpdf.kernel.pdf.tagging;

import com.itextpdf.kernel.pdf.PdfObject;

public class PdfStructElem {
  public final PdfObject a;

  public PdfStructElem(PdfObject dictionary) {
    this.a = dictionary;
  }
}

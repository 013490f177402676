// Stands in for iText's PdfMcrDictionary: a marked content reference dictionary.
package com.itextpdf.kernel.pdf.tagging;

import com.itextpdf.kernel.pdf.PdfDictionary;

public class PdfMcrDictionary extends PdfMcr {
  public PdfMcrDictionary(PdfDictionary dictionary, PdfStructElem parent) {
    super(dictionary, parent);
  }
}

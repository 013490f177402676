// Stands in for iText's PdfObjRef: a reference from the structure tree to an object.
package com.itextpdf.kernel.pdf.tagging;

import com.itextpdf.kernel.pdf.PdfDictionary;

public class PdfObjRef extends PdfMcr {
  public PdfObjRef(PdfDictionary dictionary, PdfStructElem parent) {
    super(dictionary, parent);
  }
}

// Stands in for iText's PdfNamespace: a structure namespace dictionary (NS) and its name.
package com.itextpdf.kernel.pdf.tagging;

import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfObject;

public class PdfNamespace {
  private static final PdfName NS = new PdfName("NS");
  private final PdfDictionary dictionary;

  public PdfNamespace(PdfDictionary dictionary) {
    this.dictionary = dictionary;
  }

  public PdfDictionary getPdfObject() {
    return dictionary;
  }

  public String getNamespaceName() {
    PdfObject name = dictionary.get(NS, true);
    return name instanceof PdfName ? ((PdfName) name).getValue() : null;
  }
}

// Stands in for iText's PdfDocumentInfo: the document's information dictionary.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocumentInformation;

public class PdfDocumentInfo {
  private final PDDocumentInformation info;

  PdfDocumentInfo(PDDocumentInformation info) {
    this.info = info;
  }

  public PdfDocumentInfo put(PdfName key, PdfObject value) {
    info.getCOSObject().setItem(key.name, value.cos());
    return this;
  }
}

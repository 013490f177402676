// Stands in for iText's PdfDocumentEvent: an event about a page, by type name.
package com.itextpdf.kernel.events;

import com.itextpdf.kernel.pdf.PdfPage;

public class PdfDocumentEvent {
  public final String type;
  public final PdfPage page;

  public PdfDocumentEvent(String type, PdfPage page) {
    this.type = type;
    this.page = page;
  }
}

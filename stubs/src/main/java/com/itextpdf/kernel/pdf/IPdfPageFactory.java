// Stands in for iText's IPdfPageFactory. The app names its two methods both ways (createPdfPage,
// and f / l as its minified iText does): an implementation overrides one pair, the other hands on.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.PageSize;

public interface IPdfPageFactory {
  default PdfPage createPdfPage(PdfDictionary dictionary) {
    return f(dictionary);
  }

  default PdfPage createPdfPage(PdfDocument document, PageSize pageSize) {
    return l(document, pageSize);
  }

  default PdfPage f(PdfDictionary dictionary) {
    return createPdfPage(dictionary);
  }

  default PdfPage l(PdfDocument document, PageSize pageSize) {
    return createPdfPage(document, pageSize);
  }
}

// Stands in for iText's PdfStream, on PDFBox's COSStream.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSStream;

public class PdfStream extends PdfDictionary {
  PdfStream(COSStream stream) {
    super(stream);
  }
}

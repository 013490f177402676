// Stands in for iText's PdfObject: a PDF object, held as PDFBox's COS object.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSBase;

public abstract class PdfObject {
  abstract COSBase cos();
}

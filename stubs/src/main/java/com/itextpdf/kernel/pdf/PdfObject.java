// Stands in for iText's PdfObject: a PDF object, held as PDFBox's COS object.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;

public abstract class PdfObject {
  abstract COSBase cos();

  public boolean isName() {
    return this instanceof PdfName;
  }

  public boolean isArray() {
    return this instanceof PdfArray;
  }

  /** Wraps a COS object: names, arrays and dictionaries by kind; null for anything else. */
  static PdfObject of(COSBase base) {
    if (base instanceof COSObject) base = ((COSObject) base).getObject();
    if (base instanceof COSName) return new PdfName((COSName) base);
    if (base instanceof COSArray) return new PdfArray((COSArray) base);
    if (base instanceof COSDictionary) return new PdfDictionary((COSDictionary) base);
    return null;
  }
}

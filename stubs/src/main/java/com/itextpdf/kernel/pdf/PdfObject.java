// Stands in for iText's PdfObject: a PDF object, held as PDFBox's COS object. As the app's
// minified iText names them: a is its indirect reference (null while direct), J makes it
// indirect, D is "flushed" (never here), E is "indirect", z flushes (nothing to do here).
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;

public abstract class PdfObject {
  public PdfIndirectReference a;

  abstract COSBase cos();

  public boolean isName() {
    return this instanceof PdfName;
  }

  public boolean isArray() {
    return this instanceof PdfArray;
  }

  public PdfObject J(PdfDocument document, PdfIndirectReference reference) {
    if (a == null) a = reference != null ? reference : new PdfIndirectReference(this);
    return this;
  }

  public boolean D() {
    return false;
  }

  public boolean E() {
    return a != null;
  }

  public void z(boolean canBeInObjectStream) {}

  public void release() {}

  /** Wraps a COS object by kind; null for kinds not used here. */
  static PdfObject of(COSBase base) {
    if (base instanceof COSObject) {
      PdfObject target = of(((COSObject) base).getObject());
      if (target != null) target.a = new PdfIndirectReference(target);
      return target;
    }
    if (base instanceof COSName) return new PdfName((COSName) base);
    if (base instanceof COSArray) return new PdfArray((COSArray) base);
    if (base instanceof COSStream) return new PdfStream((COSStream) base);
    if (base instanceof COSDictionary) return new PdfDictionary((COSDictionary) base);
    if (base instanceof COSNumber) return new PdfNumber(((COSNumber) base).intValue());
    return null;
  }
}

// Stands in for iText's PdfArray, on PDFBox's COSArray.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;

public class PdfArray extends PdfObject {
  final COSArray array;

  public PdfArray() {
    this(new COSArray());
  }

  PdfArray(COSArray array) {
    this.array = array;
  }

  public int size() {
    return array.size();
  }

  public PdfName getAsName(int index) {
    PdfObject value = of(array.getObject(index));
    return value instanceof PdfName ? (PdfName) value : null;
  }

  public PdfDictionary getAsDictionary(int index) {
    PdfObject value = of(array.getObject(index));
    return value instanceof PdfDictionary ? (PdfDictionary) value : null;
  }

  @Override
  COSBase cos() {
    return array;
  }
}

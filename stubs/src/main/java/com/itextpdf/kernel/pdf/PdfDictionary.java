// Stands in for iText's PdfDictionary, on PDFBox's COSDictionary.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;

public class PdfDictionary extends PdfObject {
  final COSDictionary dictionary;

  public PdfDictionary() {
    this(new COSDictionary());
  }

  PdfDictionary(COSDictionary dictionary) {
    this.dictionary = dictionary;
  }

  public void put(PdfName key, PdfObject value) {
    dictionary.setItem(key.name, value.cos());
  }

  @Override
  COSBase cos() {
    return dictionary;
  }
}

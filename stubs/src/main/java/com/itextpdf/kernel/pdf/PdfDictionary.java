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

  /** The value under key, its indirect reference followed (asDirect is always so here). */
  public PdfObject get(PdfName key, boolean asDirect) {
    return of(dictionary.getDictionaryObject(key.name));
  }

  public PdfDictionary getAsDictionary(PdfName key) {
    PdfObject value = get(key, true);
    return value instanceof PdfDictionary ? (PdfDictionary) value : null;
  }

  @Override
  COSBase cos() {
    return dictionary;
  }
}

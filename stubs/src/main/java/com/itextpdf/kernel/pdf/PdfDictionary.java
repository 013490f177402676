// Stands in for iText's PdfDictionary, on PDFBox's COSDictionary. As the app's minified iText
// names them: Q = get, U = getAsDictionary, W = getAsInt, Y = getAsNumber.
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

  /** The value under key; for an indirect one, the object if asDirect, else its reference. */
  public PdfObject get(PdfName key, boolean asDirect) {
    PdfObject value = of(dictionary.getItem(key.name));
    return value != null && !asDirect && value.a != null ? value.a : value;
  }

  public PdfDictionary getAsDictionary(PdfName key) {
    PdfObject value = get(key, true);
    return value instanceof PdfDictionary ? (PdfDictionary) value : null;
  }

  public PdfObject Q(PdfName key, boolean asDirect) {
    return get(key, asDirect);
  }

  public PdfDictionary U(PdfName key) {
    return getAsDictionary(key);
  }

  public PdfNumber Y(PdfName key) {
    PdfObject value = get(key, true);
    return value instanceof PdfNumber ? (PdfNumber) value : null;
  }

  public Integer W(PdfName key) {
    PdfNumber value = Y(key);
    return value == null ? null : value.S();
  }

  @Override
  COSBase cos() {
    return dictionary;
  }
}

// Stands in for iText's PdfMcr, a marked content reference. As the app's minified iText names
// them: a is its PDF object, b its parent element, i the marked content id (-1 if none), j the
// reference to its page (its own Pg entry, else its parent's).
package com.itextpdf.kernel.pdf.tagging;

import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfIndirectReference;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfNumber;
import com.itextpdf.kernel.pdf.PdfObject;

public abstract class PdfMcr {
  private static final PdfName MCID = new PdfName("MCID");
  private static final PdfName PG = new PdfName("Pg");
  public final PdfObject a;
  public final PdfStructElem b;

  protected PdfMcr(PdfObject object, PdfStructElem parent) {
    this.a = object;
    this.b = parent;
  }

  public int i() {
    if (a instanceof PdfNumber) return ((PdfNumber) a).S();
    if (a instanceof PdfDictionary) {
      PdfNumber mcid = ((PdfDictionary) a).Y(MCID);
      if (mcid != null) return mcid.S();
    }
    return -1;
  }

  public PdfIndirectReference j() {
    PdfIndirectReference page = null;
    if (a instanceof PdfDictionary) page = pageOf((PdfDictionary) a);
    if (page == null && b.a instanceof PdfDictionary) page = pageOf((PdfDictionary) b.a);
    return page;
  }

  private static PdfIndirectReference pageOf(PdfDictionary dictionary) {
    PdfObject page = dictionary.get(PG, false);
    return page instanceof PdfIndirectReference ? (PdfIndirectReference) page : null;
  }
}

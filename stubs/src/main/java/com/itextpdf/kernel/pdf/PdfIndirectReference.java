// Stands in for iText's PdfIndirectReference: a reference to an object; R (getRefersTo) gives
// the object. Two references to the same COS object are equal.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSBase;

public class PdfIndirectReference extends PdfObject {
  private final PdfObject target;

  PdfIndirectReference(PdfObject target) {
    this.target = target;
  }

  public PdfObject R(boolean recursively) {
    return target;
  }

  @Override
  COSBase cos() {
    return target.cos();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof PdfIndirectReference && ((PdfIndirectReference) other).cos() == cos();
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(cos());
  }
}

// Stands in for iText's PdfNumTree: b holds its items by number.
package com.itextpdf.kernel.pdf;

import java.util.HashMap;

public class PdfNumTree {
  public final HashMap<Integer, PdfObject> b = new HashMap<>();
}

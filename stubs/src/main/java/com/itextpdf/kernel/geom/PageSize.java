// Stands in for iText's PageSize as the app's minified iText names it: e is A4.
package com.itextpdf.kernel.geom;

public class PageSize extends Rectangle {
  public static final PageSize e = new PageSize(595, 842);

  public PageSize(float width, float height) {
    super(width, height);
  }
}

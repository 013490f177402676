// Stands in for iText's FontSet: a set of fonts for layout; the app only passes it on.
package com.itextpdf.layout.font;

public class FontSet {
  public int size() {
    return 0;
  }
}

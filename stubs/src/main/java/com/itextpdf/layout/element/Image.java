// Stands in for iText's layout Image: an image to place on a page; d is its ImageData (as the
// app's minified iText names it) and property 55 its rotation angle in radians.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {
  public final ImageData d;
  public double rotation;

  public Image(ImageData data) {
    this.d = data;
  }

  public void setProperty(int property, Object value) {
    if (property == 55) rotation = ((Number) value).doubleValue();
  }
}

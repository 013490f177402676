// Stands in for iText's ImageData: an image file and, as the app's minified iText names them,
// its width b and height c in pixels.
package com.itextpdf.io.image;

public class ImageData {
  public final String path;
  public final float b;
  public final float c;

  ImageData(String path, float width, float height) {
    this.path = path;
    this.b = width;
    this.c = height;
  }
}

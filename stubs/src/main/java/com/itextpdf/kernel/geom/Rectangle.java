// Stands in for iText's Rectangle as the app's minified iText names it: a, b = x, y; c, d =
// width, height.
package com.itextpdf.kernel.geom;

public class Rectangle {
  public float a;
  public float b;
  public float c;
  public float d;

  public Rectangle(float x, float y, float width, float height) {
    this.a = x;
    this.b = y;
    this.c = width;
    this.d = height;
  }

  public Rectangle(float width, float height) {
    this(0, 0, width, height);
  }
}

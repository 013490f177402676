// Stands in for iText's com.itextpdf.layout.layout.LayoutResult: the status (a) and the area a layout
// occupied (b).
package com.itextpdf.layout.layout;

public class LayoutResult {
    public int a;
    public LayoutArea b;

    public LayoutResult(int status, LayoutArea occupiedArea) {
        this.a = status;
        this.b = occupiedArea;
    }
}

// Stands in for iText's com.itextpdf.layout.layout.LayoutArea (iText is not used here): a page number
// and a box (obfuscated fields a, b).
package com.itextpdf.layout.layout;

import com.itextpdf.kernel.geom.Rectangle;

public class LayoutArea {
    public int a;
    public Rectangle b;

    public LayoutArea(int pageNumber, Rectangle bBox) {
        this.a = pageNumber;
        this.b = bBox;
    }
}

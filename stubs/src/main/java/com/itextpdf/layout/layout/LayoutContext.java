// Stands in for iText's com.itextpdf.layout.layout.LayoutContext: the area offered to a layout (a).
package com.itextpdf.layout.layout;

public class LayoutContext {
    public LayoutArea a;

    public LayoutContext(LayoutArea area) {
        this.a = area;
    }
}

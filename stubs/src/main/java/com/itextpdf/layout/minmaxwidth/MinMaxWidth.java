// Stands in for iText's com.itextpdf.layout.minmaxwidth.MinMaxWidth: the children's min (a) and max
// (b) widths plus an additional width (c); a() is the max width, b() the min width.
package com.itextpdf.layout.minmaxwidth;

public class MinMaxWidth {
    public float a;
    public float b;
    public float c;

    public MinMaxWidth(float childrenMinWidth, float childrenMaxWidth, float additionalWidth) {
        this.a = childrenMinWidth;
        this.b = childrenMaxWidth;
        this.c = additionalWidth;
    }

    public float a() {
        return b + c;
    }

    public float b() {
        return a + c;
    }
}

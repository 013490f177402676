// Stands in for iText's com.itextpdf.layout.minmaxwidth.MinMaxWidthUtils: b = isEqual.
package com.itextpdf.layout.minmaxwidth;

public final class MinMaxWidthUtils {
    private MinMaxWidthUtils() {
    }

    public static boolean b(float x, float y) {
        return Math.abs(x - y) < 1e-4;
    }
}

// Stands in for iText's com.itextpdf.layout.minmaxwidth.MinMaxWidthUtils: b = isEqual.
package com.itextpdf.layout.minmaxwidth;

public final class MinMaxWidthUtils {
    private MinMaxWidthUtils() {
    }

    public static boolean b(double x, double y) {
        return Math.abs(x - y) < 1e-4;
    }
}

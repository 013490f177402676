// Stands in for iText's com.itextpdf.layout.minmaxwidth.RotationMinMaxWidth: the widths of rotated
// content, with the original widths (d, e) and heights (f, g) they come from.
package com.itextpdf.layout.minmaxwidth;

import com.itextpdf.kernel.geom.Rectangle;

public class RotationMinMaxWidth extends MinMaxWidth {
    public double d;
    public double e;
    public double f;
    public double g;

    public RotationMinMaxWidth(double minWidth, double maxWidth, double minWidthOrigin, double maxWidthOrigin,
                               double minWidthHeight, double maxWidthHeight) {
        super((float) minWidth, (float) maxWidth, 0);
        this.d = minWidthOrigin;
        this.e = maxWidthOrigin;
        this.f = minWidthHeight;
        this.g = maxWidthHeight;
    }

    /** The least and greatest rotated widths for original widths between xMin and xMax. */
    public static RotationMinMaxWidth c(q5.a_2 func, double xMin, double xMax) {
        double best = func.b == 0 ? xMax : Math.sqrt(func.c * func.a / func.b);
        double minOrigin = Math.max(xMin, Math.min(xMax, best));
        double maxOrigin = func.a(xMin) >= func.a(xMax) ? xMin : xMax;
        return new RotationMinMaxWidth(func.a(minOrigin), func.a(maxOrigin), minOrigin, maxOrigin,
                func.h(minOrigin), func.h(maxOrigin));
    }

    /** The width of area rotated by angle. */
    public static double d(Rectangle area, double angle) {
        return area.c * Math.abs(Math.cos(angle)) + area.d * Math.abs(Math.sin(angle));
    }

    public static class WidthFunction {
        /** A range of original widths, from a to b. */
        public static class Interval {
            public double a;
            public double b;
        }
    }
}

// Stands in for iText's com.itextpdf.layout.renderer.AbstractRenderer: a renderer's own properties
// (G get, x has, k set, Q delete, n0 as float) and the layout calls a concrete renderer supplies.
package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.layout.layout.LayoutContext;
import com.itextpdf.layout.layout.LayoutResult;
import com.itextpdf.layout.minmaxwidth.MinMaxWidth;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRenderer {
    protected final Map<Integer, Object> properties = new HashMap<>();

    public Object G(int property) {
        return properties.get(property);
    }

    public boolean x(int property) {
        return properties.containsKey(property);
    }

    public void k(int property, Object value) {
        properties.put(property, value);
    }

    public void Q(int property) {
        properties.remove(property);
    }

    public Float n0(int property) {
        Object value = G(property);
        return value instanceof Number ? ((Number) value).floatValue() : null;
    }

    /** layout */
    public abstract LayoutResult a0(LayoutContext context);

    /** getMinMaxWidth */
    public abstract MinMaxWidth j0();

    /** retrieveWidth */
    public abstract Float R0(float parentBoxWidth);

    /** applyMargins */
    public abstract Rectangle y(Rectangle rect, boolean reverse);

    /** applyBorderBox */
    public abstract Rectangle p(Rectangle rect, boolean reverse);

    /** applyPaddings */
    public abstract Rectangle s(Rectangle rect, boolean reverse);
}

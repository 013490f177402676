/*
 * Interpolator driven by a table of evenly spaced samples; inputs outside the open range (0, 1)
 * clamp to exactly 0 or 1, and any other input picks a table segment.
 */
package app.animation;

import android.view.animation.Interpolator;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

public abstract class LookupTableInterpolator implements Interpolator {
    public final float[] table;
    public final float step;

    public LookupTableInterpolator(float[] values) {
        this.table = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.table;
        // With 11 samples step is 0.1, so f = 0.35 selects index 3 and local fraction (0.35 - 0.3)
        // / 0.1 = 0.5; capping at length - 2 keeps min + 1 a valid index.
        int min = Math.min((int) (((float) (values.length - 1)) * f), values.length - 2);
        float step = this.step;
        float start = values[min];
        return a_2.c(values[min + 1], start, (f - (((float) min) * step)) / step, start);
    }
}

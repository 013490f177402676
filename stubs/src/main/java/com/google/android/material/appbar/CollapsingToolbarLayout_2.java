// Stands in for com.google.android.material.appbar.CollapsingToolbarLayout where the app's copy of
// its insets listener reads it: w0 is the package-private lastInsets, in the s0.z0_2 insets
// stand-in.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import s0.z0_2;

public class CollapsingToolbarLayout_2 extends CollapsingToolbarLayout {
    public CollapsingToolbarLayout_2(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public z0_2 getW0() {
        return lastInsets == null ? null : new z0_2(lastInsets);
    }

    public void setW0(z0_2 insets) {
        lastInsets = insets == null ? null : insets.insets;
    }
}

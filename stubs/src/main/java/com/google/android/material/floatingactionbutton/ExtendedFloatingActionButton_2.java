// Stands in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton where
// the app's copy of its extended size reads it: v0 and w0 are the private extended start and end
// paddings, collapsedPadding the package-private collapsed padding.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import java.lang.reflect.Field;

public class ExtendedFloatingActionButton_2 extends ExtendedFloatingActionButton {
    public ExtendedFloatingActionButton_2(Context context) {
        super(context);
    }

    public ExtendedFloatingActionButton_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCollapsedPadding() {
        return super.getCollapsedPadding();
    }

    public int getV0() {
        return paddingField("extendedPaddingStart");
    }

    public int getW0() {
        return paddingField("extendedPaddingEnd");
    }

    private int paddingField(String name) {
        try {
            Field field = ExtendedFloatingActionButton.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

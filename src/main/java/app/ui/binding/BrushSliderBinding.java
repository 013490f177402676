/*
 * Pushes brushSize into the size slider. setBrushSize stores the float and sets bit 1, M() sets
 * bit 2, and H() consumes the flags under the lock and calls setValue on sizeSlider when either
 * bit is present. The constructor does not call M(), so dirtyFlags starts at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.slider.Slider;

import tech.cybevel.ixdavan.R;
import tech.cybevel.ixdavan.views.drawing.BrushPreviewView;

public final class BrushSliderBinding extends BrushSizeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 1: brush size changed, 2: rebind all
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.size_slider, 2);
    }

    public BrushSliderBinding(View view, BrushPreviewView brushPreviewView, Slider slider) {
        super(view, brushPreviewView, slider);
    }

    @Override
    public void H() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: setBrushSize(12f) leaves flags at 1, and 1 & 3 = 1, so the slider receives
        // 12.0.
        float size = this.brushSize;
        if ((flags & 3) != 0) {
            this.sizeSlider.setValue(size);
        }
    }

    @Override
    public boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void M() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        P();
    }

    @Override
    public boolean S(int variableId, Object variable) {
        // Only id 9 is accepted. The value must be a Float: null throws NullPointerException on
        // unboxing and other types throw ClassCastException.
        if (9 != variableId) {
            return false;
        }
        setBrushSize(((Float) variable).floatValue());
        return true;
    }

    @Override
    public void setBrushSize(float brushSize) {
        this.brushSize = brushSize;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        w();
        P();
    }
}

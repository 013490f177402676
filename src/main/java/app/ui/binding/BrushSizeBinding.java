/*
 * Abstract holder for a brush preview view, a size slider and the brushSize value bound to them;
 * BrushSliderBinding supplies the setter and the update logic.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.slider.Slider;

import tech.cybevel.ixdavan.views.drawing.BrushPreviewView;

public abstract class BrushSizeBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final BrushPreviewView preview;

    public final Slider sizeSlider;

    public float brushSize;

    public BrushSizeBinding(View view, BrushPreviewView brushPreviewView, Slider slider) {
        super(0, view, null);
        this.preview = brushPreviewView;
        this.sizeSlider = slider;
    }

    public abstract void setBrushSize(float brushSize);
}

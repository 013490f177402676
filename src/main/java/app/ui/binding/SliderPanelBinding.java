/*
 * Abstract holder for an opacity slider, a size slider and the Template settings bound to them;
 * inflate builds it from dialog_template_layout.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.slider.Slider;

import app.model.storage.Template;

public abstract class SliderPanelBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final Slider opacitySlider;

    public final Slider sizeSlider;

    public Template settings;

    /**
     * The first slider becomes opacitySlider and the second sizeSlider.
     */
    public SliderPanelBinding(View view, Slider slider, Slider slider2) {
        super(0, view, null);
        this.opacitySlider = slider;
        this.sizeSlider = slider2;
    }

    public abstract void setSettings(Template settings);

    public static SliderPanelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SliderPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Throws ClassCastException if the layout produces a binding of another type.
        return (SliderPanelBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.dialog_template_layout, parent, attachToParent, null);
    }
}

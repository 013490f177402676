package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;

import com.google.android.material.slider.Slider;

import app.model.storage.Template;

/**
 * Single-slider base. SliderMarginBinding sets this slider from the settings' image margin.
 */
public abstract class SliderBaseBinding extends e_2 {
   public static final int NO_INDEX;
   public final Slider slider;
   public Template settings;

   static {
      NO_INDEX = 0;
   }

   public SliderBaseBinding(View view, Slider slider) {
      super(0, view, (Object)null);
      this.slider = slider;
   }

   public abstract void setSettings(Template settings);
}

/*
 * Abstract base holding final references to an options panel's views: three check boxes, a slider,
 * a label, a divider and two buttons, all passed through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;

public abstract class OptionsBinding extends e_2 {
   public static final int defaultFlags = 0;
   public final MaterialButton actionButton;
   public final MaterialCheckBox enableCheck;
   public final View divider;
   public final TextView label;
   public final MaterialCheckBox secondCheck;
   public final Slider slider;
   public final MaterialCheckBox thirdCheck;
   public final MaterialButton closeButton;

   /**
    * Arguments follow this order, not the field order, so swapping two same-typed arguments, such
    * as the two buttons or two check boxes, compiles but binds the wrong view.
    */
   public OptionsBinding(View view, MaterialCheckBox enableCheck, View divider, MaterialButton actionButton, MaterialCheckBox secondCheck, TextView label, Slider slider, MaterialCheckBox thirdCheck, MaterialButton closeButton) {
      super(0, view, (Object)null);
      this.enableCheck = enableCheck;
      this.divider = divider;
      this.actionButton = actionButton;
      this.secondCheck = secondCheck;
      this.label = label;
      this.slider = slider;
      this.thirdCheck = thirdCheck;
      this.closeButton = closeButton;
   }
}

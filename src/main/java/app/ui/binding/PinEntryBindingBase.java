/*
 * Declares the PIN entry layout's submit button and PinView plus a nullable complete flag.
 * PinEntryBindingImpl fills these from its binding array and turns complete into the container's
 * visibility.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;

import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.views.pinview.PinView;

public abstract class PinEntryBindingBase extends e_2 {
   public Boolean complete;
   public final MaterialButton submitButton;
   public final PinView pinView;

   public PinEntryBindingBase(View view, MaterialButton submitButton, PinView pinView) {
      super(0, view, null);
      this.submitButton = submitButton;
      this.pinView = pinView;
   }
}

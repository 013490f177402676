/*
 * Abstract binding for PIN entry that holds a submit button and a PinView, with pin and valid
 * variables for subclasses to bind. The constructor only stores the two views.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.views.pinview.PinView;

public abstract class PinEntryBinding extends androidx.databinding.e_2 {

  // views
  public final MaterialButton submitButton;

  public final PinView pinView;

  // variables
  public String pin;

  public Boolean valid;

  public PinEntryBinding(View view, MaterialButton submitButton, PinView pinView) {
    super(0, view, null);
    this.submitButton = submitButton;
    this.pinView = pinView;
  }
}

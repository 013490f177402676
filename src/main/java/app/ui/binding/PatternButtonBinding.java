/*
 * Abstract binding for a pattern screen with a PatternView and a submit button, carrying password,
 * confirmPassword and valid variables. PatternConfirmBinding uses these to decide visibility and
 * whether the button is enabled.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.views.PatternView;

public abstract class PatternButtonBinding extends androidx.databinding.e_2 {

  // views
  public final PatternView patternView;
  public final MaterialButton submitButton;

  // variables
  public String confirmPassword;

  public String password;

  public Boolean valid;

  public PatternButtonBinding(View view, MaterialButton submitButton, PatternView patternView) {
    super(0, view, null);
    this.patternView = patternView;
    this.submitButton = submitButton;
  }

  public abstract void setPassword(String password);
}

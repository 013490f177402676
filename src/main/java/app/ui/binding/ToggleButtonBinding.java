/*
 * Holds the button view and a nullable checked flag for subclasses such as ButtonRowBinding, which
 * turn the flag into visibility.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

abstract public class ToggleButtonBinding extends androidx.databinding.e_2 {

    public final MaterialButton button;
    public Boolean checkedState;
    public ToggleButtonBinding(View view, MaterialButton materialButton) {
        super(0, view, null);
        this.button = materialButton;
    }
}

package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.OptionsBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;

/** The password generator sheet: its views only; the sheet's click handler drives them. */
public final class PasswordGeneratorBinding extends OptionsBinding {
    /** None of this layout's views is found by id: each carries its binding tag. */
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;

    public PasswordGeneratorBinding(View view, MaterialCheckBox enableCheck, View divider, MaterialButton actionButton,
            MaterialCheckBox secondCheck, TextView label, Slider slider, MaterialCheckBox thirdCheck,
            MaterialButton closeButton) {
        super(view, enableCheck, divider, actionButton, secondCheck, label, slider, thirdCheck, closeButton);
    }

    @Override
    public void M() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        P();
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void H() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

// Stands in for MaterialDatePicker's input-mode toggle state: s0_3 = the confirm button,
// q0 = the toggle, f0 = the input mode (0 calendar, 1 text), g() = the date selector,
// m = the toggle's description, k = shows the mode's picker through the given action.
package com.google.android.material.datepicker;

import android.widget.Button;
import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;

public class n_2<S> {
    public Button s0_3;
    public CheckableImageButton q0;
    public int f0;
    public w_2 selector = new w_2();
    public Runnable startPicker;

    public w_2 g() {
        return selector;
    }

    public void m(CheckableImageButton toggle) {
        toggle.setContentDescription(toggle.getContext().getString(f0 == 1
                ? R.string.mtrl_picker_toggle_to_calendar_input_mode
                : R.string.mtrl_picker_toggle_to_text_input_mode));
    }

    public void k() {
        if (startPicker != null) startPicker.run();
    }
}

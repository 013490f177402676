package app.text;

import android.text.Editable;
import android.text.TextWatcher;

/** A text watcher that a screen sets on a binding and that only wants the changed text. */
public interface TextChangeListener extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}

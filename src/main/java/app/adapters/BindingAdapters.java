package app.adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Binding adapters of this package's bindings. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Sets the text only when it differs, as the generated text binding does. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Attaches the screen's text listener to an edit field, in place of the one set before. */
    public static void setTextChangedListener(TextView view, app.text.TextChangeListener listener) {
        Object old = view.getTag(tech.cybevel.ixdavan.R.id.text_change_listener);
        if (old instanceof android.text.TextWatcher) {
            view.removeTextChangedListener((android.text.TextWatcher) old);
        }
        if (listener != null) {
            view.addTextChangedListener(listener);
        }
        view.setTag(tech.cybevel.ixdavan.R.id.text_change_listener, listener);
    }
}

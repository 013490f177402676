package app.binding;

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

    /** Gives the PIN field its listener for the keyboard's done action, where the listener is one. */
    public static void setPinListener(TextView view, Object listener) {
        view.setOnEditorActionListener(listener instanceof TextView.OnEditorActionListener
                ? (TextView.OnEditorActionListener) listener : null);
    }
}

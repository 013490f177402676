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
}

package app.ui.adapter;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Binding adapters of this package's bindings. */
public final class TextAdapters {
    private TextAdapters() {
    }

    /** Sets the text only when it differs, as the generated text binding does. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}

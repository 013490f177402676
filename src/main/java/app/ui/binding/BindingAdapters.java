package app.ui.binding;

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

    /** Sets the text and hides the view while there is none. */
    public static void setTextOrHide(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
        view.setVisibility(text == null || text.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}

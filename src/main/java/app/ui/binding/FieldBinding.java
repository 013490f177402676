package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;

/** Base of the custom field row binding, as the field list's view holder names it. */
public abstract class FieldBinding extends e_2 {
    public final View root;

    public FieldBinding(View root) {
        super(0, root, null);
        this.root = root;
    }
}

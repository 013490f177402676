package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class ItemButtonBinding extends androidx.databinding.e_2 {
    public final MaterialButton actionButton;

    public final TextView labelText;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Takes two views the caller has already looked up. Neither is null-checked here.
     */
    public ItemButtonBinding(
            final View _boundObj,
            final MaterialButton actionButton,
            final TextView labelText
    ) {
        super(0, _boundObj, null);
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

}

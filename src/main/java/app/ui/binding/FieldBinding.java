package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;

import com.google.android.material.card.MaterialCardView;

import app.model.AeroField;

/**
 * Base of the custom field row binding, as the field list's view holder names it: the row's field
 * (category) and its card, which the swipe callback reads.
 */
public abstract class FieldBinding extends e_2 {
    public final View root;

    public FieldBinding(View root) {
        super(0, root, null);
        this.root = root;
    }

    public abstract AeroField getCategory();

    public abstract MaterialCardView getCard();
}

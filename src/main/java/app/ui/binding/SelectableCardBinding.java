/*
 * Base binding for a layout holding two cards, plus a selected flag that the subclass turns into
 * the visibility of the whole layout.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public abstract class SelectableCardBinding extends androidx.databinding.e_2 {
    /**
     * Boxed, so it stays null until variable id 40 sets it.
     */
    public Boolean selected;

    public final MaterialCardView primaryCard;

    public final MaterialCardView secondaryCard;

    public SelectableCardBinding(
            final View _boundObj,
            final MaterialCardView primaryCard,
            final MaterialCardView secondaryCard
    ) {
        super(0, _boundObj, null);
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
    }

}

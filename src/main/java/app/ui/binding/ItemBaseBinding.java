/*
 * Holds the views of one list item (a title, a subtitle and five icons) and two model fields that
 * subclasses set through the abstract setters. The constructor only stores the views it is given,
 * and this class has no refresh logic or inflate helper.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.DocumentWithCategoryAndTags;
import app.search.actions.SearchMenuHelper;

public abstract class ItemBaseBinding extends androidx.databinding.e_2 {
    public static final int VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = 0;
    }
    /**
     * Subclass setters write these model fields, and nothing in this class reads them.
     */
    public DocumentWithCategoryAndTags thumbnailModel;
    public SearchMenuHelper itemModel;

    public final TextView titleText;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final TextView subtitleText;
    public final ImageView iconFive;

    public ItemBaseBinding(final View view, final TextView titleText, final ImageView iconOne, final ImageView iconTwo, final ImageView iconThree, final ImageView iconFour, final TextView subtitleText, final ImageView iconFive) {
        super(0, view, null);
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.subtitleText = subtitleText;
        this.iconFive = iconFive;
    }
    public abstract void setItemModel(final SearchMenuHelper itemModel);
    public abstract void setThumbnailModel(final DocumentWithCategoryAndTags thumbnailModel);
}

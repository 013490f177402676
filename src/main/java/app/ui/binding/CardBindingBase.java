/*
 * Holds a card's root and image view for subclasses, which implement setFilter and setSelected;
 * the root also goes to the e_2 base, with 0 and null as its other arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.e_2;

import app.adapter.PageState;

/** Base of a card binding whose card shows an image. */
public abstract class CardBindingBase extends e_2 {
    public final View root;
    public final ImageView imageView;
    public PageState mFilter;
    public boolean mSelected;
    public boolean mShowDivider;

    public CardBindingBase(View root, ImageView imageView) {
        super(0, root, null);
        this.root = root;
        this.imageView = imageView;
    }

    public abstract void setFilter(PageState filter);

    public abstract void setSelected(boolean selected);
}

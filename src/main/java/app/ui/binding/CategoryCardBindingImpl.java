/*
 * Binds a category and its documents to a card's title, subtitle, count and colors, and forwards
 * card presses to a MainNavigator. setItem and setListener OR bit 1 or 2 into dirtyFlags and call
 * w and P. M overwrites the bits with 4 for a full refresh. H takes and clears the bits under the
 * lock and redraws only what they cover, attaching the click callbacks only on a full refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.category.MainNavigator;
import app.model.AeroCategory;
import app.model.AeroDocument;
import app.model.CategoryWithDocs;
import app.ui.adapters.BindingAdapters;
import app.ui.listeners.ClickListener;
import app.ui.listeners.ItemLongClickListener;
import app.ui.listeners.LongClickHandler;
import app.ui.listeners.OnItemClickListener;

public class CategoryCardBindingImpl extends androidx.databinding.e_2 implements OnItemClickListener, ItemLongClickListener {
    public final MaterialCardView cardView;

    public final TextView countText;

    public final TextView subtitleText;

    public final TextView titleText;

    public CategoryWithDocs item;

    public MainNavigator listener;

    public final ClickListener mCallback1;

    public final LongClickHandler mCallback2;

    public long dirtyFlags;

    public static final int DEFAULT_INDEX = 0;
    public CategoryCardBindingImpl(
            final View view
    ) {
        this(view, androidx.databinding.e_2.O(view, 4, null));
    }

    /**
     * The views array must hold at least four entries for indices 0 to 3. Assignment order among
     * the fields does not matter, as all of them are set before R and M run.
     */
    private CategoryCardBindingImpl(
            final View _boundObj,
            final Object[] views
    ) {
        super(0, _boundObj, null);
        this.titleText = (TextView) views[1];
        // Start with every bit set until the M call at the end of the constructor replaces this
        // with 4.
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView) views[0];
        this.cardView.setTag(null);
        this.subtitleText = (TextView) views[2];
        this.subtitleText.setTag(null);
        this.countText = (TextView) views[3];
        this.countText.setTag(null);
        this.titleText.setTag(null);
        R(_boundObj);
        mCallback1 = new ClickListener(1, 0, this);
        mCallback2 = new LongClickHandler(this);
        M();
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CategoryWithDocs item= this.item;

        // Both start at their defaults, so the null-category branch below leaves subTitle null
        // without assigning it.
        String subTitle = null;
        int baseColor = 0;
        final int subTitleVisibility;
        final String len;
        final String title;

        if ((5L & dirtyFlags) != 0) {
            final List<AeroDocument> _items;
            final AeroCategory category;
            if (item != null) {
                _items = item.getDocuments();
                category = item.getCategory();
            } else {
                category = null;
                _items = null;
            }
            // A null item or a null document list both count as zero documents.
            int items = _items != null ? _items.size() : 0;
            if (category != null) {
                subTitle = category.getSubTitle();
                baseColor = category.getBaseColor();
                title = category.getTitle();
            } else {
                baseColor = 0;
                title = null;
            }
            // The count is the single format argument of a string resource read through
            // countText's resources.
            len = this.countText.getResources().getString(2131886202, ((int)(items)));

            // a null subtitle stays visible; only an empty or all-whitespace one is hidden
            boolean blankSubTitle = false;
            // A null subtitle skips the scan and stays visible; the empty string stays blank and
            // is hidden.
            if (subTitle != null) {
                blankSubTitle = true;
                final int length = subTitle.length();
                int offset = 0;
                // Advancing by Character.charCount moves two chars past a supplementary code
                // point, so surrogate halves are never tested alone.
                while (offset < length) {
                    final int codePoint = subTitle.codePointAt(offset);
                    if (!Character.isWhitespace(codePoint)) {
                        blankSubTitle = false;
                        break;
                    }
                    offset += Character.charCount(codePoint);
                }
            }

            // Bit 16 or 8 is set on the local copy only and is not read again in this pass.
            if ((dirtyFlags & 5L) != 0) {
                if (blankSubTitle) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            if (blankSubTitle) {
                subTitleVisibility = 8;
            } else {
                subTitleVisibility = 0;
            }
        } else {
            // subTitle and baseColor keep their defaults here, and none of these values is
            // applied, because the same 5 mask guards the view updates.
            subTitleVisibility = 0;
            len = null;
            title = null;
        }

        // Only bit 4, set by M, re-attaches the callbacks; setItem (1) and setListener (2) never
        // do.
        if ((4 & dirtyFlags) != 0) {
            cardView.setOnClickListener(mCallback1);
            cardView.setOnLongClickListener(mCallback2);
        }

        if ((5 & dirtyFlags) != 0) {
            com.bumptech.glide.c_2.J(cardView, baseColor);
            // Visibility is set before the subtitle text; 8 is View.GONE and 0 is View.VISIBLE.
            subtitleText.setVisibility(subTitleVisibility);
            BindingAdapters.setText(subtitleText, subTitle);
            com.bumptech.glide.c_2.G(subtitleText, baseColor);
            BindingAdapters.setText(countText, len);
            com.bumptech.glide.c_2.S(countText, baseColor);
            BindingAdapters.setText(titleText, title);
            com.bumptech.glide.c_2.H(titleText, baseColor);
        }
    }
    /**
     * Reports whether any bit is pending, read under the lock the bind pass uses.
     */
    @Override
    public final boolean K() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Overwrites any pending bits with 4, which covers both masks in H, then calls P.
     */
    @Override
    public final void M() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        P();
    }
    /**
     * Id 42 sets the item and 11 the listener; any other id returns false. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public final boolean S(
            final int variableId,
            final Object variable
    ) {
        switch (variableId) {
            case 42: {
                setItem(((app.model.CategoryWithDocs) variable));
                return true;
            }
            case 11: {
                setListener(((app.category.MainNavigator) variable));
                return true;
            }
        }
        return false;
    }

    /**
     * No view depends on the listener, and bit 2 matches neither mask in H, so the new listener
     * only changes what the next press calls.
     */
    public final void setListener(
            final MainNavigator _listener
    ) {
        this.listener = _listener;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        w();
        P();
    }

    /**
     * Bit 1 lies inside H's 5 mask, so the next pass refills text and colors.
     */
    public final void setItem(
            final CategoryWithDocs _item
    ) {
        this.item = _item;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        w();
        P();
    }

    /**
     * Calls openFolder with the bound category; position is ignored, and nothing happens until
     * both item and listener are set.
     */
    @Override
    public final void onItemClick(View view, int position) {
        // localize variables for thread safety
        final CategoryWithDocs item = this.item;
        final MainNavigator listener = this.listener;
        if (listener != null && item != null) {
            listener.openFolder(item.getCategory());
        }
    }

    /**
     * Calls showMenu with the pressed view and returns true only when both item and listener are
     * set.
     */
    @Override
    public final boolean onItemLongClick(View view) {
        // localize variables for thread safety
        final CategoryWithDocs item = this.item;
        final MainNavigator listener = this.listener;
        if (listener != null && item != null) {
            listener.showMenu(item.getCategory(), view);
            return true;
        }
        // Returns false when the press was not handled.
        return false;
    }

}

/*
 * Binds one category and its documents to a card showing title, subtitle and document count,
 * passes the category's base color to each view, and routes card presses to a CategoryActions
 * listener. setItem and setListener store a value, OR a bit into dirtyFlags, then call w and P. H
 * later takes and clears the bits under the lock and rebuilds only what they cover. Bit 1 marks
 * the item, bit 2 the listener, and bit 4, written by M, a full refresh. The layoutId given at
 * construction picks the private helper methods (0) or inline branches with the same effect (any
 * other value).
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.category.CategoryActions;
import app.model.AeroCategory;
import app.model.AeroDocument;
import app.model.CategoryWithDocs;
import app.ui.adapters.BindingAdapters;
import app.ui.listeners.ClickListener;
import app.ui.listeners.ItemLongClickListener;
import app.ui.listeners.LongClickHandler;
import app.ui.listeners.OnItemClickListener;

/**
 * The card's click and long-click callbacks are both constructed with this binding as an argument,
 * and this class supplies onItemClick and onItemLongClick, which read item and listener at press
 * time.
 */
public class CategoryCardBinding2 extends androidx.databinding.e_2 implements OnItemClickListener, ItemLongClickListener {
    public final MaterialCardView cardView;

    public final TextView countText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * May be null: H then renders a null title and subtitle, a count of zero and color 0.
     */
    public CategoryWithDocs item;

    /**
     * Read only when a press arrives, so a new listener needs no view refresh; its dirty bit 2
     * lies outside both masks H tests (5 and 4).
     */
    public CategoryActions listener;

    public final ClickListener mCallback1;

    public final LongClickHandler mCallback2;

    /**
     * Pending-change bitmask guarded by synchronized(this): 1 item, 2 listener, 4 full refresh.
     * Example: after construction M leaves 4, so the first H attaches the callbacks and fills the
     * text; a later setItem leaves 1, so H refills the text but does not re-attach the callbacks.
     */
    public long dirtyFlags;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Fixed at construction; 0 sends H, K, M, S, setItem and setListener through the private
     * helpers, any other value through inline branches that perform the same steps.
     */
    public final int layoutId;
    public CategoryCardBinding2(
            final View _boundObj,
            final int layoutId
    ) {
        // The views array must hold at least four entries, since the private constructor casts
        // indices 0 to 3 to the card and three text views.
        this(_boundObj, layoutId, androidx.databinding.e_2.O(_boundObj, 4, null));
    }

    private CategoryCardBinding2(
            final View _boundObj,
            final int layoutId,
            final Object[] views
    ) {
        super(0, _boundObj, null);
        this.layoutId = layoutId;
        // Start with every bit set; the M call at the end of the constructor replaces this with 4,
        // so the first bind pass is a full one that includes the listeners.
        dirtyFlags = -1L;
        this.cardView = (MaterialCardView) views[0];
        this.cardView.setTag(null);

        this.titleText = (TextView) views[1];
        this.titleText.setTag(null);

        this.subtitleText = (TextView) views[2];
        this.subtitleText.setTag(null);

        this.countText = (TextView) views[3];
        this.countText.setTag(null);
        R(_boundObj);
        // Both callbacks must be assigned before H first sees bit 4, because H attaches them to
        // cardView and they are final, so they are never replaced afterwards.
        mCallback1 = new ClickListener(1, 0, this);
        mCallback2 = new LongClickHandler(this);
        M();
    }

    /**
     * Bind pass for layoutId 0. Copying and clearing dirtyFlags in one locked step means a setter
     * that runs while the views are being updated sets a fresh bit for the next pass instead of
     * being lost.
     */
    private void updateViews() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CategoryWithDocs item = this.item;

        final String subTitle;
        final int baseColor;
        final int subTitleVisibility;
        final String len;
        final String title;

        // Only the item bit (1) or the full-refresh bit (4) rebuild text and colors; a
        // listener-only change (flags 2) takes the else branch and touches no view.
        if ((dirtyFlags & 5L) != 0) {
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
                subTitle = null;
                baseColor = 0;
                title = null;
            }
            // The document count is the single format argument of a string resource looked up
            // through countText's resources, so the text is reformatted on every item change.
            len = this.countText.getResources().getString(2131886202, ((int)(items)));

            // a null subtitle stays visible; only an empty or all-whitespace one is hidden
            boolean blankSubTitle = false;
            if (subTitle != null) {
                // Assume blank until a non-whitespace code point turns up, so the empty string,
                // with no code points to test, ends blank.
                blankSubTitle = true;
                final int length = subTitle.length();
                int offset = 0;
                while (offset < length) {
                    // Stepping by code point keeps a supplementary character, stored as two chars,
                    // from being tested as two separate surrogate halves; offset then advances by
                    // 2 for it.
                    final int codePoint = subTitle.codePointAt(offset);
                    if (!Character.isWhitespace(codePoint)) {
                        blankSubTitle = false;
                        break;
                    }
                    offset += Character.charCount(codePoint);
                }
            }

            // Bit 16 (blank) or 8 (not blank) is set on the local copy only; nothing after this in
            // the method reads those bits.
            if ((dirtyFlags & 5L) != 0) {
                if (blankSubTitle) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            if (blankSubTitle) {
                // 8 is View.GONE, so a blank subtitle takes no space in the card; 0 is
                // View.VISIBLE.
                subTitleVisibility = 8;
            } else {
                subTitleVisibility = 0;
            }
        } else {
            // These placeholders are never applied, because the same 5 mask guards every view
            // update below.
            subTitle = null;
            subTitleVisibility = 0;
            baseColor = 0;
            len = null;
            title = null;
        }

        // Callbacks are attached only on a full refresh (bit 4), which only M sets; setItem and
        // setListener alone never re-attach them.
        if ((4 & dirtyFlags) != 0) {
            cardView.setOnClickListener(mCallback1);
            cardView.setOnLongClickListener(mCallback2);
        }

        // Each view gets its text and then a call with baseColor, so a null category yields color
        // 0 on the card and on all three text views.
        if ((5L & dirtyFlags) != 0) {
            com.bumptech.glide.c_2.J(cardView, baseColor);
            BindingAdapters.setText(titleText, title);
            com.bumptech.glide.c_2.H(titleText, baseColor);
            subtitleText.setVisibility(subTitleVisibility);
            BindingAdapters.setText(subtitleText, subTitle);
            com.bumptech.glide.c_2.G(subtitleText, baseColor);
            BindingAdapters.setText(countText, len);
            com.bumptech.glide.c_2.S(countText, baseColor);
        }
    }
    /**
     * Reads under the same lock that the bind pass uses to take the bits, so it sees either the
     * pending bits or zero.
     */
    private boolean isDirty() {
        synchronized(this){
            return dirtyFlags != 0;
        }
    }
    /**
     * Replaces rather than ORs the bits, dropping any pending 1 or 2; bit 4 alone satisfies both
     * masks in H, so the next pass still redraws everything.
     */
    private void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        P();
    }

    /**
     * The field is written outside the lock and bit 2 inside it; H has no branch for bit 2 alone,
     * so the new listener takes effect at the next press, not through a view update.
     */
    private void setListenerInternal(
            final CategoryActions _listener
    ) {
        this.listener = _listener;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        w();
        P();
    }

    /**
     * Bit 1 falls inside H's 5 mask, so the next pass refills title, subtitle, count and colors,
     * but not the callbacks.
     */
    private void setItemInternal(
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
     * Runs the bind pass: layoutId 0 delegates to updateViews, and any other value repeats the
     * same derivation inline.
     */
    @Override
    public final void H() {
        switch (layoutId) {
            case 0: {
                updateViews();
                return;
            }
            default: {
                long dirtyFlags;
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }
                final CategoryWithDocs item = this.item;

                final String subTitle;
                final int baseColor;
                final int subTitleVisibility;
                final String len;
                final String title;

                // Same derivation as updateViews: the item bit or the full-refresh bit rebuilds
                // every text, color and the subtitle visibility.
                if ((dirtyFlags & 5L) != 0) {
                    final List<AeroDocument> _items;
                    final AeroCategory category;
                    if (item != null) {
                        _items = item.getDocuments();
                        category = item.getCategory();
                    } else {
                        category = null;
                        _items = null;
                    }
                    int items = _items != null ? _items.size() : 0;
                    if (category != null) {
                        subTitle = category.getSubTitle();
                        baseColor = category.getBaseColor();
                        title = category.getTitle();
                    } else {
                        subTitle = null;
                        baseColor = 0;
                        title = null;
                    }
                    len = this.countText.getResources().getString(2131886202, ((int) (items)));

                    // a null subtitle stays visible; only an empty or all-whitespace one is hidden
                    boolean blankSubTitle = false;
                    if (subTitle != null) {
                        blankSubTitle = true;
                        final int length = subTitle.length();
                        int offset = 0;
                        while (offset < length) {
                            final int codePoint = subTitle.codePointAt(offset);
                            if (!Character.isWhitespace(codePoint)) {
                                blankSubTitle = false;
                                break;
                            }
                            offset += Character.charCount(codePoint);
                        }
                    }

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
                    subTitle = null;
                    subTitleVisibility = 0;
                    baseColor = 0;
                    len = null;
                    title = null;
                }

                if ((4 & dirtyFlags) != 0) {
                    cardView.setOnClickListener(mCallback1);
                    cardView.setOnLongClickListener(mCallback2);
                }

                if ((5L & dirtyFlags) != 0) {
                    com.bumptech.glide.c_2.J(cardView, baseColor);
                    BindingAdapters.setText(titleText, title);
                    com.bumptech.glide.c_2.H(titleText, baseColor);
                    // Here the subtitle text is set before its visibility, the reverse of
                    // updateViews; both orders end in the same view state.
                    BindingAdapters.setText(subtitleText, subTitle);
                    subtitleText.setVisibility(subTitleVisibility);
                    com.bumptech.glide.c_2.G(subtitleText, baseColor);
                    BindingAdapters.setText(countText, len);
                    com.bumptech.glide.c_2.S(countText, baseColor);
                }
                return;
            }
        }
    }
    /**
     * Reports whether any bit is pending; both branches read dirtyFlags under the lock.
     */
    @Override
    public final boolean K() {
        switch (layoutId) {
            case 0: {
                return isDirty();
            }
            default: {
                synchronized (this) {
                    return dirtyFlags != 0;
                }
            }
        }
    }
    /**
     * Both branches overwrite dirtyFlags with 4 and then call P; case 0 does it through
     * markAllDirty.
     */
    @Override
    public final void M() {
        switch (layoutId) {
            case 0: {
                markAllDirty();
                break;
            }
            default: {
                synchronized (this) {
                    dirtyFlags = 4;
                }
                P();
                break;
            }
        }
    }
    /**
     * Routes a variable by id: 42 sets the item and 11 the listener, while any other id returns
     * false and changes nothing. A value of the wrong type throws ClassCastException at the cast.
     * Both layoutId branches behave the same.
     */
    @Override
    public final boolean S(
            final int variableId,
            final Object variable
    ) {
        switch (layoutId) {
            case 0: {
                if (42 == variableId) {
                    setItem(((app.model.CategoryWithDocs) variable));
                } else {
                    if (11 != variableId) {
                        return false;
                    }
                    setListener(((app.category.CategoryActions) variable));
                }
                return true;
            }
            default: {
                if (42 == variableId) {
                    setItem(((app.model.CategoryWithDocs) variable));
                } else {
                    if (11 != variableId) {
                        return false;
                    }
                    setListener(((app.category.CategoryActions) variable));
                }
                return true;
            }
        }
    }

    /**
     * Dispatches on layoutId; both paths store the listener, set bit 2, then call w and P.
     */
    public final void setListener(
            final CategoryActions _listener
    ) {
        switch (layoutId) {
            case 0: {
                setListenerInternal(_listener);
                break;
            }
            default: {

                this.listener = _listener;
                synchronized(this) {
                    dirtyFlags |= 2L;
                }
                w();
                P();
            }
        }
    }

    /**
     * Dispatches on layoutId; both paths store the item, set bit 1, then call w and P.
     */
    public final void setItem(
            final CategoryWithDocs _item
    ) {
        switch (layoutId) {
            case 0: {
                setItemInternal(_item);
                break;
            }
            default: {

                this.item = _item;
                synchronized(this) {
                    dirtyFlags |= 1L;
                }
                w();
                P();
            }
        }
    }

    /**
     * Opens the folder of the bound category; position is ignored, and a press before both item
     * and listener are set does nothing.
     */
    @Override
    public final void onItemClick(View view, int position) {
        switch (layoutId) {
            case 0: {
                // localize variables for thread safety
                final CategoryWithDocs item = this.item;
                final CategoryActions listener = this.listener;
                if (listener != null && item != null) {
                    listener.openFolder(item.getCategory());
                }
                break;
            }
            default: {
                // localize variables for thread safety
                final CategoryWithDocs item = this.item;
                final CategoryActions listener = this.listener;
                if (listener != null && item != null) {
                    listener.openFolder(item.getCategory());
                }
            }
        }
    }

    /**
     * Hands the pressed view to showCategoryMenu along with the category; it returns true only
     * when both item and listener are set.
     */
    @Override
    public final boolean onItemLongClick(View view) {
        switch (layoutId) {
            case 0: {
                // localize variables for thread safety
                final CategoryWithDocs item = this.item;
                final CategoryActions listener = this.listener;
                if (listener != null && item != null) {
                    listener.showCategoryMenu(item.getCategory(), view);
                    return true;
                }
                // Leaving the switch falls through to the shared return false below.
                break;
            }
            default: {
                // localize variables for thread safety
                final CategoryWithDocs item = this.item;
                final CategoryActions listener = this.listener;
                if (listener != null && item != null) {
                    listener.showCategoryMenu(item.getCategory(), view);
                    return true;
                }
            }
        }
        // Returns true when the menu was shown, false otherwise.
        return false;
    }


    public static CategoryCardBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.list_item_category_built_in, parent, attachToParent, null);
    }
}

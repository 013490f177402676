/*
 * Shows a title and an optional subtitle in two text views. setTitle sets bit 0x1 and setSubtitle
 * sets 0x2, each followed by w() and P(); M() sets 0x4. H() copies and clears the flags under the
 * lock. It updates the title when 0x1 or 0x4 is set, and the subtitle's text and visibility when
 * 0x2 or 0x4 is set. Both inflate methods pass R.layout.dialog_aero_progress to e_2.L and cast the
 * result to this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.binding.BindingAdapters;

public final class TitleSubtitleBinding extends e_2 {

    
    
    public final TextView titleView;
    
    public final TextView subtitleView;
    
    public String mTitle;
    
    public String mSubtitle;
    
    /**
     * The constructor's final call to M() replaces this all-bits value with 0x4.
     */
    public long mDirtyFlags = -1;
    
    public static final int sDefaultFlag = 0;
    
    
    public TitleSubtitleBinding(View root) {
        this(root, e_2.O(root, 3, null));
    }
    /**
     * Passes null instead of an id table and reads three slots: the root LinearLayout at 0, the
     * title at 1 and the subtitle at 2.
     */
    private TitleSubtitleBinding(View root, Object[] bindings) {
        super(0, root, null);
        final LinearLayout root1 = (LinearLayout) bindings[0];
        root1.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);

        R(root);
        M();
    }
    @Override
    public final void H() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        long titleDirty = dirtyFlags & 0x5L;
        // Flips to false only for a null subtitle. An empty string still counts as present and
        // keeps the view visible.
        boolean subtitleNotNull = true;
        // 0 is View.VISIBLE, so the subtitle shows unless it is null.
        int subtitleVisibility = 0;
        boolean titleNotNull;

        if (titleDirty != 0) {
                titleNotNull = title != null;
            if(titleDirty != 0) {
                if(titleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            titleNotNull = false;
        }
        long subtitleDirty = dirtyFlags & 0x6L;
        if (subtitleDirty != 0) {
            if (subtitle == null) {
                subtitleNotNull = false;
            }
            if(subtitleDirty != 0) {
                if(subtitleNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (!subtitleNotNull) {
                subtitleVisibility = View.GONE;
            }
        }
        long titleBindDirty = 0x5L & dirtyFlags;
        if (titleBindDirty != 0) {
            // a missing title falls back to a fixed string
            if (!titleNotNull) {
                title = titleView.getResources().getString(2131886634);
            }
        } else {
            // Outside the 0x5 mask the title is cleared but not applied, because the setText below
            // checks the same mask.
            title = null;
        }
        if (titleBindDirty != 0) {

            BindingAdapters.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setSubtitle(null) passes null text and GONE, while setSubtitle("") passes
            // "" and leaves the visibility at 0.
            BindingAdapters.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }

    }
    
    @Override
    public final boolean S(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 73 and 48 take String values; any other id returns false and changes nothing.
        if (73 == variableId) {
            setTitle((String) variable);
        }
        else if (48 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        w();
        P();
    }
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        w();
        P();
    }
    
    @Override
    public final boolean K() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void M() {
        synchronized(this) {
            // 0x4 belongs to both the 0x5 mask and the 0x6 mask, so both views refresh, and a null
            // title gets the fallback string.
            mDirtyFlags = 0x4L;
        }
        P();
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    public static TitleSubtitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast throws ClassCastException if the returned object is non-null and not of this class.
     */
    public static TitleSubtitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (TitleSubtitleBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.dialog_aero_progress, parent, attachToParent, null);
    }
}

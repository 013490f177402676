/*
 * Switches between a list and its empty-state layout from one expanded flag. setExpanded, or
 * setVariable with index 31, stores the flag and sets dirty bit 2, and invalidateAll sets bit 4.
 * executeBindings turns the flag into two opposite visibilities whenever either bit is pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

final public class ListVisibilityBinding extends androidx.databinding.e_2 {

    public static final int DEFAULT_ID = 0;
    public long dirtyMark = -1L;
    public final RecyclerView listView;
    public final LinearLayout emptyLayout;
    public boolean expanded;
    public ListVisibilityBinding(View view) {
        // Three slots with no id table: the private constructor reads index 0 as the root, 1 as
        // the empty layout and 2 as the list.
        this(view, androidx.databinding.e_2.O(view, 3, null));
    }

    private ListVisibilityBinding(View view, Object[] wrapper) {
        super(0, view, null);
        RecyclerView recycler = (RecyclerView) wrapper[2];
        this.listView = recycler;
        LinearLayout customHeader = (LinearLayout) wrapper[0];
        customHeader.setTag(null);
        this.emptyLayout = (LinearLayout) wrapper[1];
        this.emptyLayout.setTag(null);
        this.listView.setTag(null);
        R(view);
        invalidateAll();
    }

    public final void setExpanded(boolean instance) {
        expanded = instance;
        {
            synchronized (this) {
                dirtyMark |= 2L;
            }
            w();
            P();
        }
    }

    @Override
    public final void executeBindings() {
        long mFlags;
        synchronized (this) {
            mFlags = this.dirtyMark;
            this.dirtyMark = 0;
        }
        // Example: expanded true gives the empty layout 0 (VISIBLE) and the list 4 (INVISIBLE);
        // false gives the reverse. INVISIBLE keeps each view's space in the layout.
        boolean areStatusBarsHidden = this.expanded;
        boolean tint = false;

        int listVis = 0;
        int viewVisibility = 0;

        if ((mFlags & 6L) != 0L) {
            boolean isArrayEmpty = areStatusBarsHidden;
            if ((mFlags & 6L) != 0L) {
                if (areStatusBarsHidden) {
                    mFlags |= 64L;
                } else {
                    mFlags |= 32L;
                }
            }

            if (isArrayEmpty) {
                viewVisibility = 0;
            } else {
                viewVisibility = 4;
            }
            boolean hasSystemWindow = !areStatusBarsHidden;
            tint = hasSystemWindow;
            if ((mFlags & 6L) != 0L) {
                mFlags |= hasSystemWindow ? 16L : 8L;
            }
            listVis = tint ? 0 : 4;
        }
        if ((mFlags & 6L) != 0L) {
            this.emptyLayout.setVisibility(viewVisibility);
            this.listView.setVisibility(listVis);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyMark != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is outside setExpanded's bit 2 but inside mask 6, so a full invalidation also
            // applies both visibilities.
            this.dirtyMark = 4;
        }
        P();
    }

    @Override
    public final boolean setVariable(int index2, Object tl) {
        switch (index2) {
            // Only checks the type: a null value throws NullPointerException, a non-Boolean throws
            // ClassCastException, and nothing is stored.
            case 58: {
                ((Boolean) tl).getClass();
                return true;
            }
            case 31: {
                // Unboxing means a null Boolean throws NullPointerException here.
                setExpanded((Boolean) tl);
                return true;
            }
            default:
                return false;
        }
    }
}

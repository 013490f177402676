/*
 * Switches between a search panel and a results list from the one inherited boolean, searching. S
 * accepts only id 41, writes the field directly, raises bit 0x1 and calls w and P. M sets the
 * flags to 2 for a full rebind. H takes and clears the flags and, when either bit is set, makes
 * exactly one of the two views GONE. The frame, search view and toolbar are never changed here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class SearchResultsBindingImpl extends SearchResultsBindingBase {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 0x1 means searching changed and bit 0x2 means a full rebind.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(2131296377, 3);
        viewIds.put(2131297098, 4);
        viewIds.put(2131296946, 5);
        viewIds.put(2131296616, 6);
    }

    public SearchResultsBindingImpl(View root, LinearLayout searchPanel, FrameLayout searchResultsView,
            RecyclerView resultsList, SearchView searchView, MaterialToolbar topAppBar) {
        super(root, searchPanel, searchResultsView, resultsList, searchView, topAppBar);
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        P();
    }

    @Override
    public final boolean S(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            // Unboxing a null Boolean throws NullPointerException here, before any flag is raised.
            this.searching = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            w();
            P();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean searching = this.searching;
        // Worked example: with searching true, the panel gets 0 (VISIBLE) and the list gets 8
        // (GONE); with it false, the panel gets 8 and the list gets 0.
        long searchingFlags = dirtyFlags & 0x3L;
        // Starts at VISIBLE because only the not-searching branch changes it to GONE.
        int searchPanelVisibility = 0;
        int resultsListVisibility;

        if (searchingFlags != 0L) {
            if (searchingFlags != 0L) {
                dirtyFlags |= searching ? 0x20L : 0x10L;
            }
            // read !searching
            boolean searchingInt1 = !searching;
            // read searching ? View.GONE : View.VISIBLE
            resultsListVisibility = searching ? 8 : 0;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= searchingInt1 ? 0x8L : 0x4L;
            }
            if (searchingInt1) {
                searchPanelVisibility = 8;
            }
        } else {
            resultsListVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.searchPanel.setVisibility(searchPanelVisibility);
            this.resultsList.setVisibility(resultsListVisibility);
        }
    }
}

/*
 * Minimal binding over a suggestion list and a search field that tracks dirty state but binds no
 * data. M() sets flag 2, H() only clears the flags under the lock, and K() reports whether any
 * flag is still set. S() accepts id 18 and rejects all others.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import tech.cybevel.ixdavan.R;

public final class SearchResultsBinding extends app.ui.binding.SearchInputBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, since the constructor does not call M().
     */
    public long mDirtyFlags;
    static {
        // Three resource ids paired with slots 1 to 3.
        sViewsWithIds.put(R.id.suggestion_list, 1);
        sViewsWithIds.put(R.id.input_search_name, 2);
        sViewsWithIds.put(R.id.layout_search_input, 3);
    }

    public SearchResultsBinding(View root, RecyclerView suggestionList, TextInputEditText inputSearchName) {
        super(root, suggestionList, inputSearchName);
    }
    @Override
    public boolean K() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean S(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable 18 is accepted but not bound to any view
        if (18 == variableId) {
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void H() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void M() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        P();
    }
}

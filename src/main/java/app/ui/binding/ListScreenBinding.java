/*
 * Switches a list screen between its RecyclerView and its empty-state layout based on one boolean.
 * setEmpty stores mIsEmpty and sets bit 0x1, and M() sets 0x2. H() copies and clears the flags
 * under the lock and applies both visibilities when either bit is set. The views arrive through
 * the constructor, and mDirtyFlags starts at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import tech.cybevel.ixdavan.R;

public final class ListScreenBinding extends ListScreenBaseBinding {

    
    /**
     * Static table of three view ids, numbered 3 to 5.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appbarlayout, 3);
        sViewIds.put(R.id.toolbar, 4);
        sViewIds.put(R.id.swipe_refresh, 5);
    }
    
    
    
    public long mDirtyFlags;
    
    
    public ListScreenBinding(View root, LinearLayout emptyView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        super(root, emptyView, recyclerView, swipeRefresh, toolbar);
    }
    @Override
    public final void H() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        long isEmptyDirty = dirtyFlags & 0x3L;
        // Starts at 0, the value of View.VISIBLE, so the empty view shows unless the branch below
        // sets GONE.
        int boolean0VISIBLEBOOLean0GONE = 0;
        int isEmptyInt0Int8;

        if (isEmptyDirty != 0) {
            if (isEmptyDirty != 0) {
                dirtyFlags |= isEmpty ? 0x20L : 0x10L;
            }
                boolean isEmptyBoolean8Boolean4 = !isEmpty;
                // the list hides while empty
                isEmptyInt0Int8 = isEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isEmptyBoolean8Boolean4 ? 0x8L : 0x4L;
            }
            // The empty view mirrors the list. With isEmpty true, the list gets GONE and the empty
            // view keeps 0 (VISIBLE). With isEmpty false, the list gets VISIBLE and the empty view
            // gets GONE.
            if (isEmptyBoolean8Boolean4) {
                boolean0VISIBLEBOOLean0GONE = View.GONE;
            }
        } else {
            isEmptyInt0Int8 = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyView.setVisibility(boolean0VISIBLEBOOLean0GONE);
            this.recyclerView.setVisibility(isEmptyInt0Int8);
        }

    }
    
    @Override
    public final boolean S(int variableId, Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            // Unboxing a null Boolean throws NullPointerException before setEmpty runs.
            setEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void setEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Replaces a pending 0x1 rather than adding to it; 0x2 passes the same 0x3 mask, so no
            // update is skipped.
            mDirtyFlags = 0x2L;
        }
        P();
    }

}

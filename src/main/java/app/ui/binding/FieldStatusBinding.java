/*
 * Drives two view states from two integers. The progress indicator is visible only when the page
 * index is 1, and columnOne is enabled only while the page count is at most 10. setPageCount sets
 * dirty bit 0x1, and S sets 0x2 for the page index; both then call w() and P(). M() sets 0x4,
 * which belongs to both masks, so the next H() applies both states. H() copies and clears the
 * flags under the lock and touches each view only when that view's own mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import tech.cybevel.ixdavan.R;

public final class FieldStatusBinding extends DetailInfoBinding {

    
    /**
     * Static table of six view ids numbered 3 to 8; the public constructor passes it with root and
     * the count 9.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.info_one_group, 3);
        sViewIds.put(R.id.info_one_barrier, 4);
        sViewIds.put(R.id.info_one, 5);
        sViewIds.put(R.id.info_one_arrow, 6);
        sViewIds.put(R.id.container_divider, 7);
        sViewIds.put(R.id.info_two_arrow, 8);
    }
    
    
    public final CircularProgressIndicator progressIndicator;
    
    /**
     * The constructor's final call to M() replaces this all-bits value with 0x4.
     */
    public long mDirtyFlags = -1;
    
    
    public FieldStatusBinding(View root) {
        this(root, e_2.O(root, 9, sViewIds));
    }
    /**
     * Slot 2 becomes the progress indicator, and the other slots go to the base constructor.
     * columnOne is set there, and its tag is cleared here.
     */
    private FieldStatusBinding(View root, Object[] bindings) {
        super(root, (View) bindings[7], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[8], (TextView) bindings[6]
        );
        final ConstraintLayout root1 = (ConstraintLayout) bindings[0];
        root1.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.columnOne.setTag(null);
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
        int pageCount = this.pageCount;
        int pageIndex = this.pageIndex;
        boolean boolean0 = false;
        int boolean0VISIBLEBOOLean0GONE = 0;

        // Example: a count of 10 gives true and a count of 11 gives false. When neither bit 0x1
        // nor 0x4 is set, the value is false, but it is not applied, because setEnabled below
        // checks the same mask.
        boolean labelEnabled = (dirtyFlags & 0x5L) != 0 && pageCount <= 10;
        long pageIndexDirty = dirtyFlags & 0x6L;
        if (pageIndexDirty != 0) {

                // Only an index of exactly 1 shows the indicator; 0, 2 or a negative index hides
                // it.
                boolean0 = (pageIndex) == (1);
            if(pageIndexDirty != 0) {
                if(boolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                boolean0VISIBLEBOOLean0GONE = boolean0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressIndicator.setVisibility(boolean0VISIBLEBOOLean0GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.columnOne.setEnabled(labelEnabled);
        }

    }
    
    @Override
    public final boolean S(int variableId, Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            // Unboxing the Integer throws NullPointerException when the value is null.
            setPageCount((Integer) variable);
        }
        else if (58 == variableId) {
            // The page index has no setter of its own, so this branch repeats the setter steps
            // inline with bit 0x2.
            this.pageIndex = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public final void setPageCount(int PageCount) {
        this.pageCount = PageCount;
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
            // 0x4 alone satisfies both the 0x5 mask and the 0x6 mask, so the next H() refreshes
            // both views.
            mDirtyFlags = 0x4L;
        }
        P();
    }

}

package bindings;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.FabListBinding;

/** The binding the mapper makes for this layout: FabListBinding, under the layout's own name. */
public final class ManageTagsBinding extends FabListBinding {
    /** None of this layout's views is found by id: each carries its binding tag. */
    public static final SparseIntArray viewsWithIds = null;

    public ManageTagsBinding(View view, android.widget.FrameLayout frameLayout, android.widget.LinearLayout linearLayout, com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(view, frameLayout, linearLayout, floatingActionButton, recyclerView, toolbar);
    }

    public boolean expanded;
    public long dirtyFlags;

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        P();
    }

    @Override
    public void M() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        P();
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void H() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

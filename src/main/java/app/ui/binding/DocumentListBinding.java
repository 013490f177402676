/*
 * Drives a document screen's panels from two inputs, an AeroTask fileStatus and an editing flag.
 * setFileStatus sets bit 1, setEditing sets bit 2 and M() sets bit 4. H() takes and clears the
 * flags under the lock, then uses mask 5 to refresh the status text and right panel and mask 6 to
 * refresh the left panel and list. The two groups are independent, so changing one input leaves
 * the other group's views as they are.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AeroTask;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.BindingAdapters;
import tech.cybevel.ixdavan.R;

public final class DocumentListBinding extends HomeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView statusView;

    // 1: file status changed, 2: editing changed, 4: rebind all
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.fab_container, 8);
    }

    public DocumentListBinding(View view) {
        // Requests nine slots; the constructor below expects slot 0 to be the CoordinatorLayout
        // root and casts slots 1 through 4 and 6 through 8 to the view types it needs, so a wrong
        // type throws ClassCastException here.
        this(view, androidx.databinding.e_2.O(view, 9, sViewsWithIds));
    }

    private DocumentListBinding(View view, Object[] bindings) {
        super(view, (FrameLayout) bindings[8], (FloatingActionButton) bindings[7], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (LinearLayout) bindings[1], (MaterialToolbar) bindings[6]);
        // Every bit set at first; M() at the end replaces this with bit 4, so the first H()
        // refreshes both groups.
        this.dirtyFlags = -1;
        this.leftPanel.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.documentList.setTag(null);
        this.rightPanel.setTag(null);
        R(view);
        M();
    }

    @Override
    public void H() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AeroTask fileStatus = this.fileStatus;
        boolean editing = this.editing;
        int leftPanelVisibility = 0;
        String statusTitle = null;
        int status;
        int rightPanelVisibility;
        // Mask 5 is bit 1 or bit 4. A non-null fileStatus shows the right panel (0 is
        // View.VISIBLE) with the task's status text and status value; null hides it with 8
        // (View.GONE), passes null text and status 0.
        if ((flags & 5) != 0) {
            boolean fileStatusSelected = fileStatus != null;
            if ((flags & 5) != 0) {
                flags |= fileStatusSelected ? 64 : 32;
            }
            if (fileStatus != null) {
                statusTitle = fileStatus.getStatusText();
                status = fileStatus.getStatus();
            } else {
                status = 0;
            }
            rightPanelVisibility = fileStatusSelected ? 0 : 8;
        } else {
            status = 0;
            rightPanelVisibility = 0;
        }
        int listVisibility;
        // Mask 6 is bit 2 or bit 4. Example: setEditing(true) gives flags 2, so the list gets 8
        // and the left panel 0; with editing false the two values swap. 2 & 5 is 0, so the right
        // panel is not touched.
        if ((flags & 6) != 0) {
            if ((flags & 6) != 0) {
                flags |= editing ? 256 : 128;
            }
            boolean notEditing = !editing;
            listVisibility = editing ? 8 : 0;
            if ((flags & 6) != 0) {
                flags |= notEditing ? 16 : 8;
            }
            leftPanelVisibility = notEditing ? 8 : 0;
        } else {
            listVisibility = 0;
        }
        if ((6 & flags) != 0) {
            this.leftPanel.setVisibility(leftPanelVisibility);
            this.documentList.setVisibility(listVisibility);
        }
        if ((flags & 5) != 0) {
            BindingAdapters.setText(this.statusView, statusTitle);
            this.rightPanel.setVisibility(rightPanelVisibility);
            com.bumptech.glide.c_2.W(this.rightPanel, status);
        }
    }

    @Override
    public boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void M() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        P();
    }

    @Override
    public boolean S(int variableId, Object variable) {
        // Id 5 sets fileStatus and id 41 sets editing; any other id returns false. A null value
        // for id 41 throws NullPointerException when unboxed.
        if (5 == variableId) {
            setFileStatus((AeroTask) variable);
        } else if (41 != variableId) {
            return false;
        } else {
            setEditing((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setFileStatus(AeroTask fileStatus) {
        this.fileStatus = fileStatus;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        w();
        P();
    }

    @Override
    public void setEditing(boolean editing) {
        this.editing = editing;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        w();
        P();
    }
}

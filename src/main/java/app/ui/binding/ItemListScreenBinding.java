/*
 * Binds a list screen whose list and details panel swap visibility on showDetails, and whose
 * status row shows the text and status code of an AeroTask. setStatusModel records bit 0x1 and
 * setShowDetails records bit 0x2 in dirtyFlags, while M records 0x4. H takes and clears the bits
 * under the lock, then updates only the views whose inputs changed: mask 0x5 covers the status
 * views and mask 0x6 the two panels.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.model.AeroTask;
import app.ui.adapters.BindingAdapters;
import tech.cybevel.ixdavan.R;

public final class ItemListScreenBinding extends ScreenBinding {
    /**
     * Slots 5 to 8 come from these ids; the constructor casts slots 0 to 8 by position, so the ids
     * and the casts must change together.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.editor_panel, 5);
        VIEW_IDS.put(R.id.text_panel, 6);
        VIEW_IDS.put(R.id.contents, 7);
        VIEW_IDS.put(R.id.fragment_container, 8);
    }

    public long dirtyFlags = -1L;
    /**
     * Slot 2 of the bound array, kept here because ScreenBinding has no field for it.
     */
    public final TextView statusTextView;

    @Override
    public final boolean S(int i, Object obj) {
        boolean variableSet = true;
        // Id 5 sets the status model and id 41 the flag; a null Boolean for id 41 throws on
        // unboxing.
        if (5 == i) {
            setStatusModel((AeroTask) obj);
        } else if (41 == i) {
            setShowDetails((Boolean) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void H() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AeroTask statusModel = this.statusModel;
        // showDetails ? 8 : 0
        int showDetailsBufferedContentsGONEInt0 = 0;
        int statusModelStatus = 0;
        String statusModelStatusText = null;
        // !showDetails
        boolean showDetailsBoolean1 = false;
        // statusModel != null ? View.VISIBLE : View.GONE
        int statusModelStatusViewVISIBLEViewGONE = 0;
        // !showDetails ? 8 : 0
        int showDetailsBufferedContentsGONEInt01 = 0;
        boolean showDetailsBoolean = showDetails;
        // statusModel != null
        boolean statusModelJavaLangObjectNull = false;

        // A null model gives the row View.GONE, a null status text and status code 0; a non-null
        // model gives View.VISIBLE and its own text and code.
        if ((dirtyFlags & 0x5L) != 0) {

            statusModelJavaLangObjectNull = (statusModel) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusModelJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            statusModelStatusViewVISIBLEViewGONE = ((statusModelJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));

            if (statusModel != null) {
                statusModelStatusText = statusModel.getStatusText();
                statusModelStatus = statusModel.getStatus();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            showDetailsBoolean1 = !showDetailsBoolean;
            if ((dirtyFlags & 0x6L) != 0) {
                if (showDetailsBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (showDetailsBoolean1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The values 8 and 0 are View.GONE and View.VISIBLE: with showDetails true the list
            // gets 8 and the details panel gets 0, and the reverse holds when it is false, so
            // exactly one of them is shown.
            showDetailsBufferedContentsGONEInt0 = ((showDetailsBoolean) ? (8) : (0));
            showDetailsBufferedContentsGONEInt01 = ((showDetailsBoolean1) ? (8) : (0));
        }
        // On the first pass after M only 0x4 is pending, which matches both masks, so the panels
        // and the status row are all set from the current field values.
        if ((dirtyFlags & 0x6L) != 0) {
            this.details.setVisibility(showDetailsBufferedContentsGONEInt01);
            this.list.setVisibility(showDetailsBufferedContentsGONEInt0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.statusTextView, statusModelStatusText);
            this.status.setVisibility(statusModelStatusViewVISIBLEViewGONE);
            com.bumptech.glide.c_2.W(this.status, statusModelStatus);
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        P();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public ItemListScreenBinding(View root) {
        this(root, androidx.databinding.e_2.O(root, 9, VIEW_IDS));
    }

    private ItemListScreenBinding(View root, Object[] bindings) {
        // Arguments follow ScreenBinding's order: content frame, floating button, details, list,
        // status row, toolbar.
        super(root
                , (FrameLayout) bindings[8]
                , (FloatingActionButton) bindings[7]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[1]
                , (MaterialToolbar) bindings[6]
        );
        final AppBarLayout contents = (AppBarLayout) bindings[5];
        this.details.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.statusTextView = (TextView) bindings[2];
        this.statusTextView.setTag(null);
        this.list.setTag(null);
        this.status.setTag(null);
        // M runs last, so the first pass sees every view already assigned.
        R(root);
        M();
    }

    @Override
    public final void setStatusModel(AeroTask statusModel) {
        this.statusModel = statusModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        w();
        P();
    }

    @Override
    public final void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        w();
        P();
    }
}

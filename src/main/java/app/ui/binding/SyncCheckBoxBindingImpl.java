package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import app.model.AeroDocument;

/**
 * Enables syncCheckBox only when the bound AeroDocument has sync status 1. setSyncItem stores the
 * document, raises bit 0x1 and calls w and P, and M sets the flags to 2. H takes and clears the
 * flags and updates the enabled state when either bit is set. secondCheckBox is never changed by
 * this class.
 */
public final class SyncCheckBoxBindingImpl extends SyncCheckBoxBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIds.put(2131296507, 2);
    }

    public SyncCheckBoxBindingImpl(View root, CheckBox syncCheckBox, CheckBox valueCheckBox) {
        super(root, syncCheckBox, valueCheckBox);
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
        // Only id 28 is accepted, and a wrong type fails the cast with ClassCastException.
        if (28 == variableId) {
            setSyncItem((AeroDocument) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSyncItem(AeroDocument SyncItem) {
        this.syncItem = SyncItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        w();
        P();
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AeroDocument syncItem = this.syncItem;
        long syncItemFlags = dirtyFlags & 0x3L;
        boolean syncItemSyncStatusInt1 = false;

        // read syncItem.syncStatus == 1
        if (syncItemFlags != 0L && syncItem != null && syncItem.getSyncStatus() == 1) {
            syncItemSyncStatusInt1 = true;
        }
        if (syncItemFlags != 0L) {
            this.syncCheckBox.setEnabled(syncItemSyncStatusInt1);
        }
    }
}

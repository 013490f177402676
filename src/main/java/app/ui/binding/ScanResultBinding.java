/*
 * Concrete binding for the scan-results screen that turns selectedCount, scannedCount and
 * scanState into text and visibility on its views. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock, then calls w and P. H takes and clears those bits under the
 * same lock and updates only the view groups whose bits are set. S routes generic variable ids to
 * the setters, and bit 16, set by M at the end of construction, marks every group dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.model.MediaScanTask;
import app.parcel.FileUtils;
import app.ui.adapters.BindingAdapters;

public final class ScanResultBinding extends BaseScanListBinding {
    /**
     * Static table from int keys to slot numbers 10 to 16. It is passed to e_2.O with a slot count
     * of 17 when the view array is built.
     */
    public static final SparseIntArray VIEW_ID_INDEX;

    /**
     * Bit meanings: 1 selectedCount, 2 scannedCount, 8 scanState, 16 full refresh. Every read and
     * write of this field goes through synchronized(this).
     */
    public long mDirtyFlags;
    public final TextView scannedText;
    public final TextView scanStatusText;
    public final LinearLayout scanningLayout;
    public final LinearLayout resultsLayout;
    public final TextView scanningTitle;

    static {
        (VIEW_ID_INDEX = new SparseIntArray()).put(2131296332, 10);
        ScanResultBinding.VIEW_ID_INDEX.put(2131297027, 11);
        ScanResultBinding.VIEW_ID_INDEX.put(2131297020, 12);
        ScanResultBinding.VIEW_ID_INDEX.put(2131297098, 13);
        ScanResultBinding.VIEW_ID_INDEX.put(2131296458, 14);
        ScanResultBinding.VIEW_ID_INDEX.put(2131296928, 15);
        ScanResultBinding.VIEW_ID_INDEX.put(2131296345, 16);
    }

    public ScanResultBinding(final View root) {
        this(root, androidx.databinding.e_2.O(root, 17, ScanResultBinding.VIEW_ID_INDEX));
    }

    /**
     * Slot-to-view mapping for the super call: 16 contentFrame, 9 addButton, 4 and 1 the two
     * containers, 15 scannedList, 8 totalScanText, 12 previewButton, 11 selectAllButton, 13
     * toolbar. Slots 10 and 14 are cast but kept only as locals.
     */
    private ScanResultBinding(View root, Object[] n) {
        super(root, (FrameLayout)n[16], (ExtendedFloatingActionButton)n[9], (LinearLayout)n[4], (LinearLayout)n[1], (RecyclerView)n[15], (TextView)n[8], (MaterialButton)n[12], (MaterialButton)n[11], (MaterialToolbar)n[13]);

        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)n[10];

        final ConstraintLayout constraintLayout = (ConstraintLayout)n[14];

        // Starts with every bit set. M replaces this with the full-refresh bit 16 before the
        // constructor returns.
        this.mDirtyFlags = -1L;
        this.addButton.setTag(null);
        this.scanningContainer.setTag(null);
        ((ConstraintLayout)n[0]).setTag(null);
        this.scannedText = (TextView)n[2];
        this.scannedText.setTag(null);
        this.scanStatusText = (TextView)n[3];
        this.scanStatusText.setTag(null);
        this.scanningLayout = (LinearLayout)n[5];
        this.scanningLayout.setTag(null);
        this.resultsLayout = (LinearLayout)n[6];
        this.resultsLayout.setTag(null);
        this.scanningTitle = (TextView)n[7];
        this.scanningTitle.setTag(null);
        this.doneContainer.setTag(null);
        this.totalScanText.setTag(null);
        this.R(root);
        this.M();
    }

    @Override
    public final void H() {
        // These locals keep their defaults when a group is not dirty. The apply phase writes a
        // view only when that group's bit is set, so the defaults never reach a view.
        long mDirtyFlags = 0;
        String actionByType = null;
        int a2 = 0;
        String b = null;
        String statusText = null;
        int a3 = 0;
        int a4 = 0;
        int n2 = 0;
        boolean b5 = false;
        String b2 = null;

        // Copying and clearing the bits in one locked step means a setter running concurrently
        // sets its bit again for the next pass instead of losing it.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final int selectedCount2 = this.selectedCount;
        final int scannedCount = this.scannedCount;
        final MediaScanTask scanState = this.scanState;

        // Mask 0x11 means selectedCount or full refresh; masks 0x12 and 0x18 below pair
        // scannedCount and scanState with the full-refresh bit in the same way.
        final long n = mDirtyFlags & 0x11L;

        if (n != 0L) {
            final boolean b3 = selectedCount2 > 0;

            b = com.google.android.gms.internal.mlkit_vision_common.a_2.k(selectedCount2, "Selected :");

            if (n != 0L) {
                // The high bits ORed into the local copy record which branch was taken. Of these,
                // only 32768 is read again later.
                mDirtyFlags |= (b3 ? 4096L : 2048L);
            }

            // Visibility uses the View constants 0 VISIBLE and 8 GONE. With selectedCount 0, a4 is
            // 8 and both the add button and totalScanText disappear; with 3, both show.
            if (!b3) {
                a4 = 8;
            }
            else {
                a4 = 0;
            }
        }
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            final String k = com.google.android.gms.internal.mlkit_vision_common.a_2.k(scannedCount, "Scan Result (");
            // Example: scannedCount 0 shows scanningLayout and hides resultsLayout, and 5 does the
            // reverse. A negative count makes both b3 and b4 false, which hides both layouts.
            final boolean b3 = scannedCount == 0;
            final boolean b4 = scannedCount > 0;

            if ((mDirtyFlags & 0x12L) != 0x0L) {
                mDirtyFlags |= (b3 ? 16384L : 8192L);
            }
            if ((mDirtyFlags & 0x12L) != 0x0L) {
                mDirtyFlags |= (b4 ? 64L : 32L);
            }
            // The heading joins the a_2.k result for scannedCount with a closing parenthesis.
            actionByType = FileUtils.concat(k, ")");
            a3 = (b3 ? 0 : 8);
            a2 = (b4 ? 0 : 8);
        }
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            int n3 = 0;
            int n4 = 0;

            // A null scanState leaves statusText null and both counters at 0, so the progress text
            // is still built, from zeros.
            if (scanState != null) {
                statusText = scanState.getStatusText();
                n3 = scanState.getScanned();
                n4 = scanState.getTotal();
            }
            b5 = scanState == null;
            final boolean b6 = scanState != null;

            if ((mDirtyFlags & 0x18L) != 0x0L) {
                mDirtyFlags |= (b5 ? 65536L : 32768L);
            }
            if ((mDirtyFlags & 0x18L) != 0x0L) {
                mDirtyFlags |= (b6 ? 1024L : 512L);
            }

            final String k2 = com.google.android.gms.internal.mlkit_vision_common.a_2.k(n3, "Scanning (");
            // doneContainer is shown only while a scan task is present.
            n2 = (b6 ? 0 : 8);

            // Builds the progress text from the scanned counter, a slash, the total and a closing
            // parenthesis.
            b2 = FileUtils.concat(FileUtils.concat(k2, "/") + n4, ")");
        }
        // Bit 32768 is set only when scanState is non-null, so b7 is true exactly for a present
        // task whose getStatus is not 2.
        final boolean gateway2 = (mDirtyFlags & 32768L) != 0x0L;
        final boolean b7 = gateway2 && (scanState == null || scanState.getStatus() != 2);

        int a5 = 0;
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            boolean b8;
            if (b5) {
                b8 = true;
            } else {
                b8 = b7;
            }

            if ((mDirtyFlags & 0x18L) != 0x0L) {
                mDirtyFlags |= (b8 ? 256L : 128L);
            }
            // scanningContainer stays visible when there is no task, or when the task's status
            // differs from 2. A task with status 2 hides it.
            if (b8) {
                a5 = 0;
            } else {
                a5 = 8;
            }
        }
        // Apply phase: each group writes only its own views, in the order selected count, scan
        // state, scanned count.
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            this.addButton.setVisibility(a4);
            BindingAdapters.setText(this.totalScanText, b);
            this.totalScanText.setVisibility(a4);
        }
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            this.scanningContainer.setVisibility(a5);
            BindingAdapters.setText(this.scannedText, b2);
            BindingAdapters.setText(this.scanStatusText, statusText);
            this.doneContainer.setVisibility(n2);
        }
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            this.scanningLayout.setVisibility(a3);
            this.resultsLayout.setVisibility(a2);
            BindingAdapters.setText(this.scanningTitle, actionByType);
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // This assigns rather than ORs, so the next H sees bit 16 in every mask and refreshes
            // all groups.
            this.mDirtyFlags = 16L;
        }
        P();
    }

    /**
     * Maps variable ids to setters: 68 selectedCount, 60 scannedCount, 47 scanState. Any id not
     * listed returns false.
     */
    @Override
    public final boolean S(final int n, final Object o) {
        final boolean b = true;
        if (68 == n) {
            this.setSelectedCount((Integer)o);
        }
        else if (60 == n) {
            this.setScannedCount((Integer)o);
        }
        else if (31 == n) {
            ((Boolean)o).booleanValue();
        }
        else {
            if (47 != n) {
                return false;
            }

            this.setScanState((MediaScanTask)o);
        }
        return b;
    }
    @Override
    public final void setScanState(final MediaScanTask scanState) {
        // The field is written before the bit is set, so the H pass that the bit triggers reads
        // the new value.
        this.scanState = scanState;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        w();
        P();
    }
    @Override
    public final void setScannedCount(final int scannedCount) {
        this.scannedCount = scannedCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        w();
        P();
    }
    @Override
    public final void setSelectedCount(final int selectedCount) {
        this.selectedCount = selectedCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        w();
        P();
    }
}

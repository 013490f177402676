/*
 * Declares the view fields and bindable state for the scan-results screen and leaves the refresh
 * logic to subclasses such as ScanResultBinding. A subclass hands the views it has already found
 * to the constructor, which stores them in final fields. The subclass also implements the three
 * setters that record the scanned count, the selected count and the scan task. The static inflate
 * methods pass the activity_gallery_scan layout id to e_2.L and cast the result to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.model.MediaScanTask;

public abstract class BaseScanListBinding extends androidx.databinding.e_2 {
    public static final int SPARSE_INT_FLAG;

    /**
     * ScanResultBinding's setters write these fields, and its refresh pass reads them back.
     */
    public int scannedCount;
    public int selectedCount;
    public MediaScanTask scanState;
    public final FrameLayout contentFrame;
    public final ExtendedFloatingActionButton addButton;
    public final LinearLayout scanningContainer;
    public final LinearLayout doneContainer;
    public final RecyclerView scannedList;
    public final TextView totalScanText;
    public final MaterialButton previewButton;
    public final MaterialButton selectAllButton;
    public final MaterialToolbar toolbar;

    static {
        SPARSE_INT_FLAG = 0;
    }

    /**
     * Argument order matters here. The fourth view argument is stored as scanningContainer and the
     * fifth as doneContainer; ScanResultBinding fills them from its slots 4 and 1.
     */
    public BaseScanListBinding(final View view, final FrameLayout contentFrame, final ExtendedFloatingActionButton addButton, final LinearLayout scheduleContainer, final LinearLayout scanningContainer, final RecyclerView scannedList, final TextView totalScanText, final MaterialButton previewButton, final MaterialButton selectAllButton, final MaterialToolbar toolbar) {
        super(0, view, null);
        this.contentFrame = contentFrame;
        this.addButton = addButton;
        this.scanningContainer = scheduleContainer;
        this.doneContainer = scanningContainer;
        this.scannedList = scannedList;
        this.totalScanText = totalScanText;
        this.previewButton = previewButton;
        this.selectAllButton = selectAllButton;
        this.toolbar = toolbar;
    }

    public abstract void setScanState(final MediaScanTask p0);

    public abstract void setScannedCount(final int p0);

    public abstract void setSelectedCount(final int p0);

    /**
     * Shortcut that passes a null parent and false for attachToParent to the three-argument
     * overload.
     */
    public static BaseScanListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseScanListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (BaseScanListBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_gallery_scan, parent, attachToParent, null);
    }
}

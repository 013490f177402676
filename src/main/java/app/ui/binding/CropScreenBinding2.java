/*
 * Gives the crop screen's binding its update lifecycle, with every view handed in by the caller
 * and kept by CropScreenBinding. Its dirty mark only records that an invalidation happened:
 * executeBindings clears it without updating any view, setVariable stores the progress value for
 * index 22, and index 12 is accepted without being kept.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.model.CapturedImage;
import tech.cybevel.ixdavan.R;
import tech.cybevel.ixdavan.views.SmartCropView;

public final class CropScreenBinding2 extends CropScreenBinding {

    public static final SparseIntArray view2int = new SparseIntArray();
    static {
        view2int.put(R.id.action_button, 1);
        view2int.put(R.id.cropView, 2);
        view2int.put(R.id.deleteButton, 3);
        view2int.put(R.id.deleteIcon, 4);
        view2int.put(R.id.mothding, 5);
        view2int.put(R.id.footerView, 6);
        view2int.put(R.id.saveIcon, 7);
        view2int.put(R.id.lain, 8);
        view2int.put(R.id.progressBar, 9);
        view2int.put(R.id.top, 10);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets bit 4.
     */
    public long dirtyMark;
    public int mode;

    public CropScreenBinding2(View view, MaterialButton view2, SmartCropView cropView, LinearLayout globalLayoutListener, CircularProgressIndicator progressIndicator, LinearLayout startP, LinearLayout imageURI, MaterialToolbar leave) {
        super(view, view2, cropView, globalLayoutListener, progressIndicator, startP, imageURI, leave);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyMark = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyMark != 0);
        }
    }
    @Override
    public final boolean setVariable(int index2, Object tl) {
        switch (index2) {
            case 12: {
                // The cast still rejects a value that is not a CapturedImage with a
                // ClassCastException; null passes.
                CapturedImage ignored = (CapturedImage) tl;
                return true;
            }
            case 22: {
                // Stored into the progress field inherited from CropScreenBinding; no dirty bit is
                // set and P is not called here.
                progress = (Integer) tl;
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyMark = 4;
        }
        P();
    }

}

/*
 * Applies the inherited enabled flag to the action button with the same dirty-bit pattern as the
 * other bindings. setEnabled stores the value and sets bit 1, and M sets bit 2 for a full refresh.
 * H clears the bits under the lock and calls setEnabled on the button when either bit was set. S
 * accepts only variable id 15.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchBarBinding extends SearchBarBase {
    public static final SparseIntArray VIEW_ID_INDEX2;
    public long mDirtyFlags;

    static {
        (VIEW_ID_INDEX2 = new SparseIntArray()).put(2131297091, 2);
        SearchBarBinding.VIEW_ID_INDEX2.put(2131297090, 3);
        SearchBarBinding.VIEW_ID_INDEX2.put(2131296928, 4);
    }

    /**
     * Receives its views directly and calls neither R nor M, so mDirtyFlags stays 0 until a setter
     * or M runs.
     */
    public SearchBarBinding(final View container, final MaterialButton actionButton, final RecyclerView searchButton, final TextInputEditText searchBarContent) {
        super(container, actionButton, searchButton, searchBarContent);
    }

    @Override
    public final void H() {
        long mDirtyFlags = 0L;

        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean enabled = this.enabled;

        // Mask 3 covers both the enabled bit and the full-refresh bit.
        if ((0x3L & mDirtyFlags) != 0L) {
            this.actionButton.setEnabled(enabled);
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
            this.mDirtyFlags = 2L;
        }

        P();
    }

    @Override
    public final boolean S(final int n, final Object o) {
        final boolean b = true;

        if (15 == n) {
            this.setEnabled((Boolean)o);

            return b;
        }

        return false;
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        w();
        P();
    }
}

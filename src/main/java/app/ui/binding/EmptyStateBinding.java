/*
 * Binding for a layout holding one empty-state panel and no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public class EmptyStateBinding extends androidx.databinding.e_2 {

    public static final int LAYOUT_ID;
    public long dirtyFlags;
    public final LinearLayout empty;

    static {
        LAYOUT_ID = 0;
    }

    public EmptyStateBinding(View root, LinearLayout empty) {
        super(0, root, null);
        this.empty = empty;
    }

    /**
     * Reports every variable id as handled and ignores the value.
     */
    @Override
    public final boolean S(int i, Object obj) {
        return true;
    }

    /**
     * Clears the pending flags without updating any view, because no view here depends on data.
     */
    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void M() {
        // Sets a single pending bit, which K reports until H clears it.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        P();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}

/*
 * Binds a single title string into a text view. setTitle records bit 0x1 and M records bit 0x2; H
 * clears both under the lock and writes the title whenever either is set. dirtyFlags starts at -1,
 * but the constructor's call to M replaces it with 0x2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.adapters.BindingAdapters;

public class TitleBinding extends androidx.databinding.e_2 {

    public static final int LAYOUT_ID;
    public String title;
    public long dirtyFlags = -1L;
    public final TextView titleView;

    static {
        LAYOUT_ID = 0;
    }

    @Override
    public final boolean S(int i, Object obj) {
        boolean variableSet = true;
        // Only id 42 is handled; a value that is not a String throws ClassCastException.
        if (42 == i) {
            setTitle((String) obj);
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
        String title = this.title;

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.titleView, title);
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        P();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public TitleBinding(View view) {
        this(view, androidx.databinding.e_2.O(view, 2, null));
    }

    /**
     * The bound array has two slots and no extra id map: slot 0 is the root layout and slot 1 is
     * the title view, whose tag is cleared.
     */
    private TitleBinding(View view, Object[] bindings) {
        super(0, view, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        R(view);
        M();
    }

    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        w();
        P();
    }

    /**
     * Loads list_item_month with no binding component.
     */
    public static TitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.list_item_month, parent, attachToParent, null);
    }
}

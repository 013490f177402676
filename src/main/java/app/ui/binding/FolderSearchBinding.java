/*
 * Binds the search panel so that the action button is enabled only when the selected flag is true
 * and the input field holds text. setSelected records bit 0x1 in dirtyFlags, and M records bit 0x4
 * for the first pass. H takes and clears the pending bits under the lock before pushing values to
 * the views, so a setter call that races with H is picked up on the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import listeners.BindingCallback;
import app.ui.adapters.BindingAdapters;
import tech.cybevel.ixdavan.R;

public final class FolderSearchBinding extends ListPanelBinding {
    /**
     * Maps four view resource ids to slots 2 to 5 of the array the constructor reads; these slots
     * must match the casts made there.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.search_panel, 2);
        VIEW_IDS.put(R.id.search_results_text, 3);
        VIEW_IDS.put(R.id.search_results, 4);
        VIEW_IDS.put(R.id.search_previous_panel, 5);
    }

    public long dirtyFlags = -1L;
    @Override
    public final boolean S(int i, Object obj) {
        boolean variableSet = true;
        // Variable id 15 goes to setSelected; the Boolean is unboxed, so a null value throws, and
        // any other id returns false.
        if (15 == i) {
            setSelected((Boolean) obj);
        }
        else {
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
        boolean selected = this.selected;
        // selected && inputField.length > 0
        boolean selectedInputFieldLength0Boolean = false;
        // inputField.length > 0
        boolean inputFieldLength0Boolean = false;

        // Worked case after construction: M has left only 0x4, which lies inside 0x7, so the
        // button state is computed; with selected false the button is disabled without the text
        // being read.
        if ((dirtyFlags & 0x7L) != 0) {
            if(selected) {
                    dirtyFlags |= 0x10L;
            } else {
                    dirtyFlags |= 0x8L;
            }
        }
        // the input text is only read when its flag is set
        if ((dirtyFlags & 0x10L) != 0) {
            CharSequence inputFieldText = inputField.getText();
            inputFieldLength0Boolean = inputFieldText != null && inputFieldText.length() > 0;
        }
        if ((dirtyFlags & 0x7L) != 0 && selected) {
            selectedInputFieldLength0Boolean = inputFieldLength0Boolean;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.actionButton.setEnabled(selectedInputFieldLength0Boolean);
        }
        // Bit 0x4 is set only by M, so the text listener is attached on passes that follow M, not
        // on passes caused by setSelected alone.
        if ((dirtyFlags & 0x4L) != 0) {
            app.adapters.BindingAdapters.setTextChangedListener(this.inputField, inputFieldAndroidTextAttrChanged);
        }
    }
    @Override
    public final void M() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        P();
    }
    @Override
    public final boolean K() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        w();
        P();
    }

    public FolderSearchBinding(View root) {
        this(root, androidx.databinding.e_2.O(root, 6, VIEW_IDS));
    }

    /**
     * Slot order fixes the superclass arguments: slots 4 and 5 are the two lists, 1 the button, 3
     * the input field and 0 the root layout.
     */
    private FolderSearchBinding(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (MaterialButton) bindings[1]
            , (TextInputEditText) bindings[3]);
        final TextInputLayout searchPanel = (TextInputLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        R(root);
        M();
    }

    public final BindingCallback inputFieldAndroidTextAttrChanged = new BindingCallback(this, 12);
}

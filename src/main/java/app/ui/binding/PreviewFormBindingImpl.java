/*
 * Concrete binding for the preview form. T records a new FileWithPosition and raises bit 4, and M
 * requests a full rebind with bit 16. H reads and clears the bits, enables saveButton from the
 * description's current text, shows the state in previewImage and attaches the text-change
 * listener. S dispatches variable ids, and only id 52 reaches T.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.BindingAdapters;
import app.model.AeroDocument;
import app.model.FileWithPosition;
import app.text.TextChangeListener;

import com.bumptech.glide.c_2;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class PreviewFormBindingImpl extends PreviewFormBinding {
    /**
     * Maps seven view ids to slots 3 through 9.
     */
    public static final SparseIntArray sparseIntArray = new SparseIntArray();
    public TextChangeListener textChangeListener;
    /**
     * Bit 4 marks a new state, and bit 16 marks a full rebind.
     */
    public long dirtyFlags;

    static {
        sparseIntArray.put(2131296425, 3);
        sparseIntArray.put(2131297091, 4);
        sparseIntArray.put(2131297090, 5);
        sparseIntArray.put(2131297138, 6);
        sparseIntArray.put(2131297137, 7);
        sparseIntArray.put(2131297121, 8);
        sparseIntArray.put(2131297119, 9);
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FileWithPosition state = this.state;
        boolean b = false;
        // On a full rebind, save is enabled only when the description already holds at least one
        // character, so null or empty text disables it. The value comes from the view, not from
        // state.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            final CharSequence text = this.descriptionInput.getText();
            if (text != null && text.length() > 0) {
                b = true;
            }
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.saveButton.setEnabled(b);
        }
        // 0x14 matches a new state (4) or a full rebind (16). A state change alone re-shows the
        // preview without re-checking the save button.
        if ((dirtyFlags & 0x14L) != 0x0L) {
            c_2.d(this.previewImage, state);
        }
        // Only on the full rebind requested by M()
        if ((dirtyFlags & 0x10L) != 0x0L) {
            BindingAdapters.setTextChangedListener(this.descriptionInput, this.textChangeListener);
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            // Reports pending work while any bit is set.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.P();
    }

    @Override
    public final boolean S(final int n, final Object o) {
        // Id 52 goes to T. Ids 39 and 28 also return true, and any other id returns false.
        if (39 != n) {
            if (28 != n) {
                if (52 != n) {
                    return false;
                }
                this.T((FileWithPosition)o);
            }
            else {
                final AeroDocument document = (AeroDocument)o;
            }
        }
        else {
            final int intValue = (int)o;
        }
        return true;
    }

    @Override
    public final void T(final FileWithPosition state) {
        // Only bit 4 is raised, so H refreshes the preview and leaves the save button and listener
        // alone.
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.w();
        this.P();
    }

    public PreviewFormBindingImpl(final View view, final ConstraintLayout layout, final MaterialButton button,
            final SubsamplingScaleImageView imageView, final TextInputEditText titleText,
            final AutoCompleteTextView categoryView, final TextInputEditText descriptionText) {
        // The constructor does not call M, so dirtyFlags stays 0 until T or M runs.
        super(view, layout, button, imageView, titleText, categoryView, descriptionText);
    }
}

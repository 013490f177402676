/*
 * Binds a note editor: the title and body text come from the note, and the note type picks whether
 * the list or the body field is visible and which icon the image button shows. setNote records bit
 * 0x1, M records 0x2, and H takes and clears the bits under the lock. Either bit runs the whole
 * update, so all five view properties are set together.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.model.Note;
import app.model.TextContent;
import app.ui.adapters.BindingAdapters;
import tech.cybevel.ixdavan.R;
import tech.cybevel.ixdavan.notelisthelper.EditorRecyclerView;

public final class NoteEditorBinding extends NoteEditorBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.editor_panel, 5);
        VIEW_IDS.put(R.id.text_panel, 6);
        VIEW_IDS.put(R.id.text_block_panel, 7);
    }

    /**
     * Starts at zero, so nothing is pending until setNote or M sets a bit.
     */
    public long dirtyFlags;

    @Override
    public final boolean S(int i, Object obj) {
        boolean variableSet = true;
        // Only id 42 is handled, routed to setNote; any other id returns false.
        if (42 == i) {
            setNote((Note) obj);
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
        Note note = this.note;
        int buttonVisibleButtonVISIBLEButtonGONE = 0x0;
        Drawable buttonVisibleTextViewAndroidDrawableButtonButtonImageToolbarDrawableAddImageToolbarDrawableAttachFile = null;
        int valueNOTE_TYPE_PHOTOInt0 = 0;
        String noteTextContentText = null;
        int buttonVisibleButtonGONEButtonVISIBLE = 0x0;
        TextContent noteTextContent = null;
        boolean valueNOTE_TYPE_TEXTBoolean = false;
        String noteTitle = null;
        boolean valueNOTE_TYPE_PHOTOBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null note or a null text content leaves the title and text null and the type
                // at 0, so a null note shows the empty text layout.
                if (note != null) {
                    noteTextContent = note.getTextContent();
                    noteTitle = note.getTitle();
                    valueNOTE_TYPE_PHOTOInt0 = note.getType();
                }

                if (noteTextContent != null) {
                    noteTextContentText = noteTextContent.getText();
                }

            // type 1 shows the list, type 0 shows the text input
            valueNOTE_TYPE_PHOTOBoolean = (valueNOTE_TYPE_PHOTOInt0) == (1);
            valueNOTE_TYPE_TEXTBoolean = (valueNOTE_TYPE_PHOTOInt0) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(valueNOTE_TYPE_PHOTOBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(valueNOTE_TYPE_TEXTBoolean) {
                        dirtyFlags |= 0xA0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }

                // A type other than 0 or 1, such as 2, hides both the list and the body field and
                // gives the button the second icon.
                buttonVisibleButtonGONEButtonVISIBLE = ((valueNOTE_TYPE_PHOTOBoolean) ? (View.VISIBLE) : (View.GONE));
                // the button icon depends on whether the note is of type 0
                buttonVisibleTextViewAndroidDrawableButtonButtonImageToolbarDrawableAddImageToolbarDrawableAttachFile = (com.bumptech.glide.c_2.u(buttonImage.getContext(), ((valueNOTE_TYPE_TEXTBoolean) ? (2131230861) : (2131230860))));
                buttonVisibleButtonVISIBLEButtonGONE = ((valueNOTE_TYPE_TEXTBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Worked case: a note of type 1 titled "A" shows the list, hides the body field, writes
        // "A" to the title and still sets the body text from its content.
        if ((dirtyFlags & 0x3L) != 0) {
            this.list.setVisibility(buttonVisibleButtonGONEButtonVISIBLE);
            BindingAdapters.setText(this.titleInput, noteTitle);
            this.buttonImage.setIcon(buttonVisibleTextViewAndroidDrawableButtonButtonImageToolbarDrawableAddImageToolbarDrawableAttachFile);
            BindingAdapters.setText(this.contentInput, noteTextContentText);
            this.contentInput.setVisibility(buttonVisibleButtonVISIBLEButtonGONE);
        }
    }

    @Override
    public final void M() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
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
    public final void setNote(Note note) {
        this.note = note;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        w();
        P();
    }

    /**
     * Receives already-built views and passes them to the superclass in the same order.
     */
    public NoteEditorBinding(View root,
        CoordinatorLayout editor, MaterialButton button, EditorRecyclerView list, EditText titleInput,
        MaterialToolbar toolbar, MaterialButton buttonImage, EditText contentInput) {
        super(root, editor
            , button
            , list
            , titleInput
            , toolbar
            , buttonImage
            , contentInput);
    }
}

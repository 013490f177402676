/*
 * Copies a ListItem's checked state and text into a CheckBox and a ListItemEditText. setItem
 * stores the item in mItem and raises bit 0x1, and M replaces the flags with 8. H takes and clears
 * the flags and reads item.isChecked() and item.getText().getText() only when one of those two
 * bits is set. A null item gives an unchecked box and null text, and an item whose TextContent is
 * null gives null text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import bind.BindingAdapters;
import app.model.ListItem;
import app.model.TextContent;
import app.notes.viewmodel.NoteDetailListEditor;
import tech.cybevel.ixdavan.views.ListItemEditText;

public class ListItemEditBindingImpl extends ListItemEditWithCheckBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 0x1 means the item changed and bit 0x8 means a full rebind. All access is inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        viewIds.put(2131296542, 3);
        viewIds.put(2131296505, 4);
    }

    public ListItemEditBindingImpl(View root, CheckBox checkBox, ImageView firstImage, ImageView secondImage,
            ListItemEditText editText) {
        super(root, checkBox, firstImage, secondImage, editText);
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
            mDirtyFlags = 8L;
        }
        P();
    }

    @Override
    public final boolean S(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 56 and 46 return true even though nothing is stored, so callers see them as
        // accepted. For id 56 the Integer cast throws ClassCastException on a wrong type, and
        // getClass() throws NullPointerException on null.
        if (42 == variableId) {
            setItem((ListItem) variable);
        }
        else if (56 == variableId) {
            // accepted, but not used by this layout's bindings
            ((Integer) variable).getClass();
        }
        else if (46 == variableId) {
            // accepted, but not used by this layout's bindings
            NoteDetailListEditor listEditor = (NoteDetailListEditor) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(ListItem Item) {
        this.mItem = Item;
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
        ListItem item = mItem;
        // 0x9 joins the item bit 0x1 and the rebind bit 0x8. After M alone the flags are 8, and 8
        // & 0x9 = 8, so the views are refreshed from whatever mItem holds, even null.
        long itemFlags = dirtyFlags & 0x9L;
        String itemTextText = null;
        boolean itemIsChecked = false;

        if (itemFlags != 0L) {
            TextContent itemText;
            if (item != null) {
                // read item.checked
                itemIsChecked = item.isChecked();
                // read item.text
                itemText = item.getText();
            } else {
                itemText = null;
            }

            if (itemText != null) {
                // read item.text.text
                itemTextText = itemText.getText();
            }
        }
        if (itemFlags != 0L) {
            // setChecked is called only when the box's current state differs from the item's, so a
            // box that already matches is left alone.
            if (this.checkBox.isChecked() != itemIsChecked) {
                this.checkBox.setChecked(itemIsChecked);
            }
            // itemTextText is null here whenever the item or its TextContent was null.
            BindingAdapters.setText(this.editText, itemTextText);
        }
    }
}

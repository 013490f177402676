/*
 * Binds a ListItem to a row that holds a checkbox and an editable text. The item's checked state
 * goes to both the CheckBox and the ListItemEditText, and the text of its TextContent goes to the
 * text field. setItem sets bit 0x1 and M() sets 0x8. H() reacts to either bit through the 0x9
 * mask, after copying and clearing the flags under the lock. The constructor receives its views
 * ready-made, and mDirtyFlags starts at 0, so nothing is pending until setItem or M() runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.binding.BindingAdapters;
import app.model.ListItem;
import app.model.TextContent;
import app.notes.viewmodel.NoteDetailListEditor;

import tech.cybevel.ixdavan.R;
import tech.cybevel.ixdavan.views.ListItemEditText;

public class ListItemCheckEditBinding extends ListItemEditBaseBinding {

    
    /**
     * Static table of two view ids, numbered 3 and 4.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.edit_container, 3);
        sViewIds.put(R.id.edit_end_icon, 4);
    }
    
    
    public long mDirtyFlags;
    
    
    public ListItemCheckEditBinding(View root, CheckBox checkBox, ImageView startIcon, ImageView endIcon, ListItemEditText editText) {
        super(root, checkBox, startIcon, endIcon, editText);
    }
    @Override
    public final void H() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListItem item = mItem;
        long itemDirty = dirtyFlags & 0x9L;
        java.lang.String textTextString = null;
        boolean itemIsChecked = false;

        if (itemDirty != 0) {
                TextContent itemText;
                    // A null item, or a null TextContent, leaves the text null and the checked
                    // state false. H() then passes those values to the views.
                    if (item != null) {
                        itemIsChecked = item.isChecked();
                        itemText = item.getText();
                    } else {
                        itemText = null;
                    }

                    if (itemText != null) {
                        textTextString = itemText.getText();
                    }
        }
        if (itemDirty != 0) {

            {
                CompoundButton checkBoxView = this.checkBox;
                // setChecked is skipped when the box already matches, so an unchanged state does
                // not call setChecked again.
                if (checkBoxView.isChecked() != itemIsChecked) {
                    checkBoxView.setChecked(itemIsChecked);
                }
                // The edit text receives the same checked flag, right after the CheckBox.
                this.editText.setChecked(itemIsChecked);

            }
            BindingAdapters.setText(this.editText, textTextString);
        }

    }
    
    @Override
    public final boolean S(int variableId, Object variable)  {
        // Id 42 sets the item. Ids 56 and 46 return true but change nothing: 56 throws on a null
        // value through getClass(), and 46 throws if the value is not a NoteDetailListEditor. Any
        // other id returns false.
        boolean variableSet = true;
        if (42 == variableId) {
            setItem((ListItem) variable);
        }
        else if (56 == variableId) {
            ((Integer) variable).getClass();
        }
        else if (46 == variableId) {
            NoteDetailListEditor snapHelper = (NoteDetailListEditor) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void setItem(ListItem Item) {
        // The item is stored before dirty bit 0x1 is set, so the next H() that sees the bit reads
        // this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        w();
        P();
    }
    
    @Override
    public final boolean K() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void M() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        P();
    }

}

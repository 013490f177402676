/*
 * Binds a checkable row in the same way as CheckableRowBinding. A ListItem's checked state goes to
 * a CheckBox and to a ListItemTextView, and its text goes to the text view. T marks bit 1 for a
 * new item, M marks bit 2 for a full rebind, and H applies both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import app.adapters.BindingAdapters;
import app.model.ListItem;
import app.model.TextContent;
import tech.cybevel.ixdavan.views.ListItemTextView;

public class CheckableRowBindingV2 extends e_2 {
	public final CheckBox checkBox;
	public final ListItemTextView textView;
	public ListItem item;
	public long dirtyFlags;
	public CheckableRowBindingV2(View root) {
		super(0, root, null);
		Object[] bindings = O(root, 3, null);
		checkBox = (CheckBox) bindings[1];
		dirtyFlags = -1;
		checkBox.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		textView = (ListItemTextView) bindings[2];
		textView.setTag(null);
		R(root);
		M();
	}
	@Override
	public final boolean K() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}
	@Override
	public final void M() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		P();
	}
	@Override
	public final boolean S(int variableId, Object value) {
		// Id 42 is the only variable handled here. It passes the value to T and returns true;
		// other ids return false.
		if(42 == variableId) {
			boolean listener;
			listener = false;
			T((ListItem)value);
			listener = true;
			return listener;
		}
		return false;
	}
	public final void T(ListItem item) {
		this.item = item;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		w();
		P();
	}
	@Override
	public final void H() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ListItem item = this.item;
		boolean isChecked = false;
		String itemText = null;
		TextContent text = null;
		// Either bit passes mask 3. With no item, or an item without text, the row is bound as
		// unchecked with null text.
		if((dirtyFlags & 3) != 0) {
			if(item != null) {
				isChecked = item.isChecked();
				text = item.getText();
			}
			if(text != null) {
				itemText = text.getText();
			}
		}
		if((dirtyFlags & 3) != 0) {
			// The box is only toggled when its state differs from the item's. The text view always
			// receives the checked flag alongside the text.
			if(checkBox.isChecked() != isChecked) {
				checkBox.setChecked(isChecked);
			}
			textView.setChecked(isChecked);
			BindingAdapters.setText(textView, itemText);
		}
	}
}

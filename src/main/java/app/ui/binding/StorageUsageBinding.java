/*
 * Shows storage usage in one text view. S takes a UserProfile under variable id 75, stores it,
 * raises bit 1 and calls w and P. H then passes the profile's used and allotted values to c_2.h.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.model.storage.UserProfile;

import com.bumptech.glide.c_2;

public final class StorageUsageBinding extends e_2 {
	public final TextView usageText;
	public UserProfile storage;
	/**
	 * Dirty bits are 1 for a new profile and 2 for a full rebind. The field starts at -1 and M
	 * narrows it to 2 before the first bind.
	 */
	public long dirtyFlags;

	public StorageUsageBinding(View root) {
		this(root, O(root, 2, null));
	}

	private StorageUsageBinding(View root, Object[] bindings) {
		super(0, root, null);
		dirtyFlags = -1;
		((LinearLayout) bindings[0]).setTag(null);
		usageText = (TextView) bindings[1];
		usageText.setTag(null);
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
		// The profile is stored here directly rather than through a setter; any other id returns
		// false.
		if(75 == variableId) {
			boolean listener;
			listener = false;
			storage = (UserProfile)value;
			synchronized(this) {
				dirtyFlags |= 1;
			}
			w();
			P();
			listener = true;
			return listener;
		}
		return false;
	}
	@Override
	public final void H() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		UserProfile storage = this.storage;
		long used = 0L;
		long available = 0L;
		// Mask 3 covers a new profile or a full rebind. With a null profile both values stay 0,
		// and the text is still updated with 0 and 0.
		if((dirtyFlags & 3) != 0) {
			if(storage != null) {
				used = storage.getStorageUsed();
				available = storage.getStorageAlloted();
			}
		}
		if((dirtyFlags & 3) != 0) {
			c_2.h(usageText, used, available);
		}
	}
}

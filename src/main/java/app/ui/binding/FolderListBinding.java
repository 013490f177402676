/*
 * Binds a selection screen from two values. selectedIndex drives the toolbar title, the footer's
 * visibility and whether primaryButton is enabled, and enabled chooses the drawable shown in icon.
 * Each setter stores its value, raises bit 1 or 2 and calls w and P. H reads and clears the bits
 * and touches only the views those bits cover. The views themselves come from
 * CoordinatorBaseBinding through the constructor.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FolderListBinding extends CoordinatorBaseBinding {
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	/**
	 * Dirty bits are 1 for selectedIndex, 2 for enabled and 4 for the full rebind from M.
	 */
	public long dirtyFlags;

	public FolderListBinding(View root, CoordinatorLayout rootLayout, RecyclerView recyclerView,
			ImageView icon, MaterialButton primaryButton, MaterialButton secondaryButton,
			LinearLayout footer, MaterialToolbar toolbar) {
		// This constructor does not call M, so dirtyFlags starts at 0 until a setter or M runs.
		super(root, rootLayout, recyclerView, icon, primaryButton, secondaryButton, footer, toolbar);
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
			dirtyFlags = 4;
		}
		P();
	}
	@Override
	public final boolean S(int variableId, Object value) {
		// The casts unbox into setSelectedIndex(int) and setEnabled(boolean), so a null value throws NullPointerException.
		if(20 == variableId) {
			setSelectedIndex((Integer)value);
			return true;
		}
		if(63 == variableId) {
			setEnabled((Boolean)value);
			return true;
		}
		return false;
	}
	@Override
	public final void setSelectedIndex(int anchor) {
		this.selectedIndex = anchor;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		w();
		P();
	}
	@Override
	public final void setEnabled(boolean listener) {
		this.enabled = listener;
		synchronized(this) {
			dirtyFlags |= 2;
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
		int selectedIndex = this.selectedIndex;
		String toolbarTitle = null;
		boolean enabled = this.enabled;
		Drawable enableDrawable = null;
		int footerVisibility = 0;
		boolean isValidCount = false;
		boolean footerEnabled = false;
		if((dirtyFlags & 5) != 0) {
			// With 0 the footer is GONE. With 1 to 10 it shows and primaryButton is enabled. With
			// 11 it shows but the button is disabled. A negative value hides the footer and leaves
			// the button enabled.
			isValidCount = selectedIndex > 0;
			footerEnabled = selectedIndex <= 10;
			// The title string is formatted with selectedIndex as its only argument.
			toolbarTitle = toolbar.getResources().getString(2131886715, selectedIndex);
			if((dirtyFlags & 5) != 0) {
				dirtyFlags |= isValidCount ? 0x40L : 0x20L;
			}
			if(!isValidCount) {
				footerVisibility = 8;
			}
		}
		// Mask 6 covers a change to enabled or a full rebind. One of two drawable resources is
		// chosen by enabled and loaded through icon's Context.
		if((dirtyFlags & 6) != 0) {
			if((dirtyFlags & 6) != 0) {
				dirtyFlags |= enabled ? 0x10L : 8L;
			}
			Context iconCtx = icon.getContext();
			enableDrawable = c_2.u(iconCtx, enabled ? 2131230862 : 2131230929);
		}
		if((dirtyFlags & 6) != 0) {
			icon.setImageDrawable(enableDrawable);
		}
		// Mask 5 covers a change to selectedIndex or a full rebind, so the button, footer and
		// title change together.
		if((dirtyFlags & 5) != 0) {
			primaryButton.setEnabled(footerEnabled);
			footer.setVisibility(footerVisibility);
			toolbar.setTitle(toolbarTitle);
		}
	}
	static {
		// Maps four further view ids to slots 5 through 8.
		VIEW_IDS.put(2131296473, 5);
		VIEW_IDS.put(2131296377, 6);
		VIEW_IDS.put(2131296905, 7);
		VIEW_IDS.put(2131296972, 8);
	}
}

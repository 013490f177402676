/*
 * Binds one category card: a CategoryWithDocs item supplies the title, the document count and a
 * base color, and a MainNavigator receives taps. U and T store their value, set a dirty bit and
 * call w and P. H later takes and clears the bits under the lock and updates only the views those
 * bits cover. Taps reach onItemClick and onItemLongClick through the two listener objects, which
 * read item and listener at the moment of the tap.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import app.adapters.BindingAdapters;
import app.category.MainNavigator;
import app.model.AeroCategory;
import app.model.AeroDocument;
import app.model.CategoryWithDocs;
import app.ui.listener.ClickListener;
import app.ui.listener.ItemLongClickListener;
import app.ui.listener.LongClickHandler;
import app.ui.listener.OnItemClickListener;

import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class CategoryCardBinding extends e_2 implements ItemLongClickListener, OnItemClickListener {
	public final MaterialCardView cardView;
	public final TextView titleText;
	public final TextView countText;
	public MainNavigator listener;
	public CategoryWithDocs item;
	public final LongClickHandler longClickListener;
	public final ClickListener clickListener;
	/**
	 * Dirty bits are 1 for a new item, 2 for a new listener and 4 for the full rebind requested by
	 * M. The field is read and written while holding this object's lock.
	 */
	public long dirtyFlags;

	public CategoryCardBinding(View root) {
		this(root, O(root, 4, null));
	}

	private CategoryCardBinding(View root, Object[] bindings) {
		super(0, root, null);
		dirtyFlags = -1;
		titleText = (TextView) bindings[3];
		((ConstraintLayout) bindings[0]).setTag(null);
		cardView = (MaterialCardView) bindings[1];
		cardView.setTag(null);
		countText = (TextView) bindings[2];
		countText.setTag(null);
		titleText.setTag(null);
		R(root);
		longClickListener = new LongClickHandler(this);
		clickListener = new ClickListener(1, 0, this);
		// M runs only after both listener objects exist, so the pending full rebind in H attaches
		// non-null listeners to the card.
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
			dirtyFlags = 4;
		}
		P();
	}
	@Override
	public final boolean S(int variableId, Object value) {
		// Id 42 is the item and 11 the listener; any other id returns false to report that this
		// binding does not handle it.
		if(42 == variableId) {
			U((CategoryWithDocs)value);
			return true;
		}
		if(11 == variableId) {
			T((MainNavigator)value);
			return true;
		}
		return false;
	}
	public final void T(MainNavigator listener) {
		this.listener = listener;
		synchronized(this) {
			// H tests no mask that contains 2, so a new listener redraws nothing; the click
			// callbacks read this.listener when they fire.
			dirtyFlags |= 2;
		}
		w();
		P();
	}
	public final void U(CategoryWithDocs item) {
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
		CategoryWithDocs item = this.item;
		String itemTitle = null;
		String countLabel = null;
		AeroCategory category = null;
		int itemCount = 0;
		int categoryColor = 0;
		List<AeroDocument> docs = null;
		// Mask 5 matches a new item or a full rebind. With a null item the count stays 0, the
		// title null and the color 0, and the label is still formatted with 0.
		if((dirtyFlags & 5) != 0) {
			if(item != null) {
				docs = item.getDocuments();
				category = item.getCategory();
			}
			if(docs != null) {
				itemCount = docs.size();
			}
			if(category != null) {
				categoryColor = category.getBaseColor();
				itemTitle = category.getTitle();
			}
			countLabel = countText.getResources().getString(2131886202, itemCount);
		}
		// Only the full rebind attaches the click listeners. After U alone the flags are 1: 1 & 5
		// is nonzero, so the views update, and 1 & 4 is zero, so the listeners are not set again.
		if((dirtyFlags & 4) != 0) {
			cardView.setOnClickListener(clickListener);
			cardView.setOnLongClickListener(longClickListener);
		}
		if((dirtyFlags & 5) != 0) {
			c_2.J(cardView, categoryColor);
			BindingAdapters.setText(countText, countLabel);
			c_2.S(countText, categoryColor);
			BindingAdapters.setText(titleText, itemTitle);
			c_2.H(titleText, categoryColor);
		}
	}
	@Override
	public final boolean onItemLongClick(View view) {
		CategoryWithDocs item = this.item;
		MainNavigator listener = this.listener;
		// Returns true, consuming the long press, only when both a listener and an item are
		// present; otherwise false leaves the press unhandled.
		if(listener != null) {
			if(item != null) {
				listener.showMenu(item.getCategory(), view);
				return true;
			}
		}
		return false;
	}
	@Override
	public final void onItemClick(View view, int position) {
		CategoryWithDocs item = this.item;
		MainNavigator listener = this.listener;
		// position is ignored; the current item's category opens only when both listener and item
		// are set.
		if(listener != null) {
			if(item != null) {
				listener.openFolder(item.getCategory());
			}
		}
	}
}

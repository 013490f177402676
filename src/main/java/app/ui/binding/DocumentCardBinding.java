/*
 * Binds one document card. An AeroDocument set through setFirstItem supplies the creation time,
 * title, content type, expiry and sync status, and a BulkShareController set through setSecondItem
 * handles taps. Both setters mark a dirty bit. H then reads and clears the bits and updates the
 * views inherited from ItemRowBaseBinding as well as the card, the content layout and the expiry
 * text. Card taps and startIcon taps both go through onItemClick and are told apart by the number
 * each ClickListener was built with.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.adapters.BindingAdapters;
import app.model.AeroDocument;
import app.share.BulkShareController;
import app.ui.listener.ClickListener;
import app.ui.listener.OnItemClickListener;

import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;

import tech.cybevel.ixdavan.R;

public class DocumentCardBinding extends ItemRowBaseBinding implements OnItemClickListener {
	/**
	 * Passed to O together with a count of 10 slots; the static block maps the obscured-content
	 * view id to slot 9.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	public final MaterialCardView cardView;
	public final LinearLayout contentLayout;
	public final TextView expiryText;
	public final ClickListener cardClickListener;
	public final ClickListener menuClickListener;
	/**
	 * Dirty bits are 1 for a new document, 2 for a new controller and 4 for the full rebind from
	 * M.
	 */
	public long dirtyFlags;

	public DocumentCardBinding(View root) {
		this(root, e_2.O(root, 10, VIEW_IDS));
	}

	private DocumentCardBinding(View root, Object[] bindings) {
		super(root, (TextView) bindings[7], (ImageView) bindings[8],
				(ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[6],
				(ImageView) bindings[5]);
		dirtyFlags = -1;
		titleView.setTag(null);
		startIcon.setTag(null);
		cardView = (MaterialCardView) bindings[0];
		cardView.setTag(null);
		contentLayout = (LinearLayout) bindings[2];
		contentLayout.setTag(null);
		expiryText = (TextView) bindings[3];
		expiryText.setTag(null);
		endIcon.setTag(null);
		actionIcon.setTag(null);
		subtitleView.setTag(null);
		badgeIcon.setTag(null);
		R(root);
		cardClickListener = new ClickListener(1, 0, this);
		// The first arguments 1 and 2 match the cases in onItemClick: 1 opens the document, and 2
		// shares it.
		menuClickListener = new ClickListener(2, 0, this);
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
		if(28 == variableId) {
			setFirstItem((AeroDocument)value);
			return true;
		}
		if(11 == variableId) {
			setSecondItem((BulkShareController)value);
			return true;
		}
		return false;
	}
	@Override
	public final void setFirstItem(AeroDocument item) {
		this.firstItem = item;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		w();
		P();
	}
	@Override
	public final void setSecondItem(BulkShareController listener) {
		// H tests only masks 5 and 4, so a new controller causes no redraw; onItemClick reads it
		// at tap time.
		this.secondItem = listener;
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
		AeroDocument item = firstItem;
		int secureVisibility = 0;
		long itemTime = 0L;
		long itemExpire = 0L;
		String itemTitle = null;
		String itemMime = null;
		int itemSync = 0;
		boolean itemWillExpire = false;
		// Mask 5 means a new document or a full rebind. With a null document every value stays
		// zero or null, so willExpire is false.
		if((dirtyFlags & 5) != 0) {
			if(item != null) {
				itemWillExpire = item.getWillExpire();
				itemMime = item.getContentType();
				itemTime = item.getCreated();
				itemTitle = item.getTitle();
				itemExpire = item.getExpiryDate();
				itemSync = item.getSyncStatus();
			}
			if((dirtyFlags & 5) != 0) {
				dirtyFlags |= itemWillExpire ? 0x10L : 8L;
			}
			// 8 is View.GONE, so the layout holding the expiry date shows only for documents that
			// will expire.
			if(!itemWillExpire) {
				secureVisibility = 8;
			}
		}
		if((dirtyFlags & 5) != 0) {
			c_2.b(titleView, itemTime);
			contentLayout.setVisibility(secureVisibility);
			c_2.Q(contentLayout, itemExpire);
			c_2.R(expiryText, itemExpire);
			// endIcon receives the document object itself, which is null when no document is
			// bound.
			c_2.e(endIcon, item);
			c_2.V(actionIcon, itemSync);
			BindingAdapters.setText(subtitleView, itemTitle);
			c_2.c(badgeIcon, itemMime);
		}
		// The click listeners are attached only on the full rebind. A changed document or
		// controller does not attach them again.
		if((dirtyFlags & 4) != 0) {
			startIcon.setOnClickListener(menuClickListener);
			cardView.setOnClickListener(cardClickListener);
		}
	}
	@Override
	public final void onItemClick(View view, int position) {
		AeroDocument item;
		BulkShareController listener;
		// Both cases read firstItem and secondItem at tap time and do nothing without a
		// controller; the document they pass may still be null.
		switch(position) {
			case 1:
				item = firstItem;
				listener = secondItem;
				if(listener != null) {
					listener.openDocument(item);
				}
			break;
			case 2:
				item = firstItem;
				listener = secondItem;
				if(listener != null) {
					listener.shareDocument(item);
				}
			break;
		}
	}
	static {
		VIEW_IDS.put(R.id.doc_content_obscured_drawable, 9);
	}
}

/*
 * Holds the views of a document header row: category title, divider, expiry, menu, sync and type
 * icons, a thumbnail and a title text. It also holds the bound DocumentWithCategoryAndTags and
 * SearchMenuHelper that subclasses fill in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.model.DocumentWithCategoryAndTags;
import app.search.actions.SearchMenuHelper;

/**
 * Holds the header views passed in. Subclasses implement setItem for the item and setListener for the listener;
 * this class never assigns those two fields.
 */
public abstract class ProfileHeaderBinding extends e_2 {
	public final TextView categoryTitle;
	public final View divider;
	public final ImageView expiryIcon;
	public final ImageView menuIcon;
	public final ImageView thumbnail;
	public final ImageView syncIcon;
	public final TextView textTitle;
	public final ImageView typeIcon;
	public DocumentWithCategoryAndTags item;
	public SearchMenuHelper listener;

	/**
	 * Arguments map by position, not by name: nameText becomes categoryTitle, icon expiryIcon,
	 * badge menuIcon, avatar thumbnail, arrow syncIcon, emailText textTitle, and status typeIcon.
	 */
	public ProfileHeaderBinding(View root, TextView nameText, View divider, ImageView icon,
			ImageView badge, ImageView avatar, ImageView arrow, TextView emailText, ImageView status) {
		super(0, root, null);
		this.categoryTitle = nameText;
		this.divider = divider;
		this.expiryIcon = icon;
		this.menuIcon = badge;
		this.thumbnail = avatar;
		this.syncIcon = arrow;
		this.textTitle = emailText;
		this.typeIcon = status;
	}
	public abstract void setItem(DocumentWithCategoryAndTags item);
	public abstract void setListener(SearchMenuHelper listener);
}

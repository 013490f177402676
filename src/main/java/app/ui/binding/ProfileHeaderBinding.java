package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.model.DocumentWithCategoryAndTags;
import app.search.actions.SearchMenuHelper;

/**
 * Holds the header views passed in. Subclasses implement U for the profile and T for avatarState;
 * this class never assigns those two fields.
 */
public abstract class ProfileHeaderBinding extends e_2 {
	public final TextView nameText;
	public final View divider;
	public final ImageView icon;
	public final ImageView badge;
	public final ImageView avatar;
	public final ImageView arrow;
	public final TextView emailText;
	public final ImageView status;
	public DocumentWithCategoryAndTags profile;
	public SearchMenuHelper avatarState;

	public ProfileHeaderBinding(View root, TextView nameText, View divider, ImageView icon,
			ImageView badge, ImageView avatar, ImageView arrow, TextView emailText, ImageView status) {
		super(0, root, null);
		this.nameText = nameText;
		this.divider = divider;
		this.icon = icon;
		this.badge = badge;
		this.avatar = avatar;
		this.arrow = arrow;
		this.emailText = emailText;
		this.status = status;
	}
	public abstract void U(DocumentWithCategoryAndTags profile);
	public abstract void T(SearchMenuHelper avatarState);
}

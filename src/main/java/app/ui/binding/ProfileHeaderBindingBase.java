/*
 * Declares the profile header's name and email labels, clickable row and round avatar, plus a
 * profile variable. It gets the binding of an existing header view through DataBindingUtil.bind,
 * cast to this type. ProfileHeaderBindingImpl implements setProfile and fills the views from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.model.storage.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileHeaderBindingBase extends e_2 {
   public static final int NO_ID = 0;
   public final CircleImageView avatar;
   public final LinearLayout container;
   public final TextView emailLabel;
   public final TextView nameLabel;
   public UserProfile profile;

   /** The header's clickable row, which opens the profile or the sign-in. */
   public final LinearLayout getProfileContainer() { return container; }

   public ProfileHeaderBindingBase(View view, TextView nameLabel, TextView emailLabel, LinearLayout container, CircleImageView avatar) {
      super(0, view, null);
      this.nameLabel = nameLabel;
      this.emailLabel = emailLabel;
      this.container = container;
      this.avatar = avatar;
   }

   public abstract void setProfile(UserProfile profile);

    public static ProfileHeaderBindingBase bind(View view) {
        // The cast throws ClassCastException if the view's binding is of another class.
        return (ProfileHeaderBindingBase) androidx.databinding.DataBindingUtil.bind(view);
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

import com.google.android.material.button.MaterialButton;

import app.model.storage.SharedUser;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the profile card views and the bound user. UserProfileCardBinding implements setUser by
 * storing the user and setting dirty bit 1.
 */
public abstract class UserProfileBaseBinding extends e_2 {
   public static final int NO_INDEX;
   public final MaterialButton actionButton;
   public final CircleImageView avatarView;
   public final TextView emailView;
   public final TextView keyView;
   public final TextView nameView;
   public SharedUser user;

   static {
      NO_INDEX = 0;
   }

   public UserProfileBaseBinding(View view, TextView nameView, TextView emailView, TextView keyView, MaterialButton actionButton, CircleImageView avatarView) {
      super(0, view, (Object)null);
      this.nameView = nameView;
      this.emailView = emailView;
      this.keyView = keyView;
      this.actionButton = actionButton;
      this.avatarView = avatarView;
   }

   public abstract void setUser(SharedUser user);
}

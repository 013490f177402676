/*
 * Fills the profile header from a nullable profile. With a profile, the name label gets one string
 * resource and the email label and avatar take the profile's email and image. Without one, the
 * name and email labels get fixed string resources and the avatar gets null. setProfile marks bit
 * 1 and M marks bit 2 for a full rebind; H clears the flags and writes all three views when either
 * bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.storage.UserProfile;
import app.ui.adapters.BindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileHeaderBindingImpl extends ProfileHeaderBindingBase {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // One view id is mapped to slot 4; the header views themselves come in through the
      // constructor.
      viewIds.put(2131296886, 4);
   }

   public ProfileHeaderBindingImpl(View root, TextView nameLabel, TextView emailLabel, LinearLayout container, CircleImageView avatar) {
      super(root, nameLabel, emailLabel, container, avatar);
   }

   @Override
   public final void H() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      UserProfile profile = this.profile;
      long profileDirty = flags & 3L;
      boolean hasProfile = false;
      String emailText = null;
      String nameText;
      if(profileDirty != 0L) {
         if(profile != null) {
            hasProfile = true;
         }

         if(profileDirty != 0L) {
            // 168 sets bits 8, 32 and 128, and 84 sets bits 4, 16 and 64. So the image and email
            // getters below run only when a profile is present, and a null profile leaves both
            // values null.
            flags |= hasProfile ? 168L : 84L;
         }

         nameText = this.nameLabel.getResources().getString(hasProfile ? 2131886154 : 2131886561);
      } else {
         nameText = null;
      }

      String profileImage = (8L & flags) != 0L && profile != null ? profile.getProfileImage() : null;
      String profileEmail = (0x80L & flags) != 0L && profile != null ? profile.getEmail() : null;
      long bindDirty = flags & 3L;
      String avatarUrl;
      if(bindDirty != 0L) {
         avatarUrl = hasProfile ? profileImage : null;
         emailText = hasProfile ? profileEmail : this.emailLabel.getResources().getString(2131886384);
      } else {
         avatarUrl = null;
      }

      if(bindDirty != 0L) {
         BindingAdapters.setText(this.nameLabel, nameText);
         BindingAdapters.setText(this.emailLabel, emailText);
         com.bumptech.glide.c_2.M(this.avatar, avatarUrl);
      }
   }

   @Override
   public final boolean K() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void M() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      boolean handled;
      if(75 == variableId) {
         this.setProfile((UserProfile)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setProfile(UserProfile profile) {
      this.profile = profile;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }
}

/*
 * Binds a SharedUser to the profile row. setUser() stores it and sets dirty bit 1, and M() sets
 * bit 2. H() reads the name, email, key and image, chooses the name and key visibilities from
 * whether the key is empty, and writes all views under mask 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import adapters.BindingAdapters;
import app.model.storage.SharedUser;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileCardBinding extends UserProfileBaseBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(2131296751, 5);
   }

   @Override
   public final void H() {
      long dirty;
      synchronized(this){
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SharedUser user = this.user;
      long userDirty = dirty & 3L;
      String name = null;
      int nameVisibility = 0;
      String email;
      String profileImage;
      int keyVisibility;
      if (userDirty != 0L) {
         String key = null;
         // A null user leaves every value null, so the name and email views are set to null.
         if (user != null) {
            profileImage = user.getProfileImage();
            name = user.getName();
            key = user.getKey();
            email = user.getEmail();
         } else {
            profileImage = null;
            email = null;
         }

         boolean keyEmpty;
         // A null key counts as not empty, the same as a non-empty key.
         if (key != null) {
            keyEmpty = key.isEmpty();
         } else {
            keyEmpty = false;
         }

         if (userDirty != 0L) {
            dirty |= keyEmpty ? 8L : 4L;
         }

         // The name is hidden without a key, the key view only then shown
         nameVisibility = keyEmpty ? 8 : 0;
         // E.g. key "" gives name GONE and keyView VISIBLE, while key "k1" or null gives name
         // VISIBLE and keyView GONE.
         boolean hasKey = !keyEmpty;
         if ((dirty & 3L) != 0L) {
            dirty |= hasKey ? 32L : 16L;
         }

         keyVisibility = hasKey ? 8 : 0;
      } else {
         profileImage = null;
         email = null;
         keyVisibility = 0;
      }

      // Mask 3 is setUser or the initial bit; keyView receives only a visibility here, never the
      // key text.
      if ((dirty & 3L) != 0L) {
         BindingAdapters.setText(this.nameView, name);
         this.nameView.setVisibility(nameVisibility);
         BindingAdapters.setText(this.emailView, email);
         this.keyView.setVisibility(keyVisibility);
         com.bumptech.glide.c_2.M(this.avatarView, profileImage);
      }

   }

   @Override
   public final boolean K() {
      synchronized(this){
         if (dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void M() {
      synchronized(this){
         dirtyFlags = 2L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      // Only id 69 is handled; a non-SharedUser value throws ClassCastException, and null is
      // accepted.
      if (69 == variableId) {
         this.setUser((SharedUser)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setUser(SharedUser user) {
      // The field is written before bit 1 is set, so an H() that sees the bit reads this user.
      this.user = user;
      synchronized(this){
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }

   public UserProfileCardBinding(View view, TextView nameView, TextView emailView, TextView keyView, MaterialButton actionButton, CircleImageView avatarView) {
      super(view, nameView, emailView, keyView, actionButton, avatarView);
   }
}

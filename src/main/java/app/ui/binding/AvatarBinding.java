/*
 * Abstract binding that pairs a circular avatar view with a signed-in user variable that
 * subclasses bind through setUser. Its static inflate overloads pass a layout to the base class's
 * L and cast the result to this type.
 */
package app.ui.binding;

import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.storage.SignInUser;

public abstract class AvatarBinding extends androidx.databinding.e_2 {

  // views
  public final CircleImageView avatar;

  // variables
  public SignInUser user;

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public AvatarBinding(View view, CircleImageView imageView) {
    super(0, view, null);
    this.avatar = imageView;
  }

  public abstract void setUser(SignInUser user);

    /**
     * Passes no parent and false for attachToParent, so the returned root is not attached to any
     * view group.
     */
    public static AvatarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AvatarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (AvatarBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_auth_progress, parent, attachToParent, null);
    }
}

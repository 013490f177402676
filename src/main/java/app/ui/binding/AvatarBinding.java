package app.ui.binding;

import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.storage.SignInUser;

/**
 * Base for a circular avatar image bound to a SignInUser.
 */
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
}

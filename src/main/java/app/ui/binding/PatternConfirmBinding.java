/*
 * Enables a pattern confirmation button only when the password is long enough and equals its
 * confirmation, and sets the root visibility from the valid flag. The setters mark bits 1 (valid),
 * 2 (password) and 8 (confirmPassword), and M marks bit 16. H copies and clears these bits,
 * recomputes visibility under mask 0x11 and the button state under mask 0x1a.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.views.PatternView;

public class PatternConfirmBinding extends PatternButtonBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131296454, 2);
  }

  public PatternConfirmBinding(View view) {
    this(view, androidx.databinding.e_2.O(view, 3, sViewsWithIds));
  }

  /**
   * Slot 1 is the submit button, slot 2 the pattern view and slot 0 the root layout; only the root
   * and button tags are cleared.
   */
  private PatternConfirmBinding(View view, Object[] boundViews) {
    super(view, (MaterialButton) boundViews[1], (PatternView) boundViews[2]);
    PatternView patternView = (PatternView) boundViews[2];
    this.rootLayout = (ConstraintLayout) boundViews[0];
    this.rootLayout.setTag(null);
    this.submitButton.setTag(null);
    R(view);
    M();
  }

  @Override
  public final void H() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Boolean valid = this.valid;
    String password = this.password;
    String confirmPassword = this.confirmPassword;
    // Mask 0x11 is the valid bit (1) plus the full-pass bit (16). Without either, visibility stays
    // 0 and the root is left untouched.
    long validChanged = dirtyFlags & 0x11L;
    int visibility;
    if (validChanged != 0L) {
      boolean isValid = androidx.databinding.e_2.Q(valid);
      if (validChanged != 0L) {
        dirtyFlags |= isValid ? 0x40L : 0x20L;
      }
      if (!isValid) {
        visibility = 8;
      } else {
        visibility = 0;
      }
    } else {
      visibility = 0;
    }
    // Mask 0x1a is password (2), confirmPassword (8) and full pass (16), so a change to either
    // string re-checks the button.
    long passwordChanged = dirtyFlags & 0x1aL;
    int longEnough;
    if (passwordChanged != 0L) {
      // a password needs at least four points
      if (password != null && password.length() >= 4) {
        longEnough = 1;
      } else {
        longEnough = 0;
      }
      if (passwordChanged != 0L) {
        if (longEnough != 0) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
    } else {
      longEnough = 0;
    }
    // Bit 0x100 is set in this local copy only when longEnough is 1, so equals runs only for
    // passwords of four or more characters. A null confirmPassword gives false.
    boolean matches = (dirtyFlags & 0x100L) != 0L && password != null ? password.equals(confirmPassword) : false;
    long buttonChanged = dirtyFlags & 0x1aL;
    // Example: "1234" with "1234" enables the button, while "1234" with "1243", or "123" with
    // "123", disables it.
    boolean enabled = buttonChanged != 0L ? longEnough != 0 ? matches : false : false;
    if ((dirtyFlags & 0x11L) != 0L) {
      this.rootLayout.setVisibility(visibility);
    }
    if (buttonChanged != 0L) {
      this.submitButton.setEnabled(enabled);
    }
  }

  @Override
  public final boolean K() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Bit 16 matches both masks in H, so a full pass updates both the root visibility and the
   * button.
   */
  @Override
  public final void M() {
    synchronized (this) {
      this.mDirtyFlags = 16L;
    }
    P();
  }

  /**
   * Ids 40, 19 and 54 set valid, password and confirmPassword; unknown ids return false.
   */
  @Override
  public final boolean S(int variableId, Object variable) {
    if (40 == variableId) {
      this.valid = (Boolean) variable;
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      w();
      P();
    } else if (19 == variableId) {
      setPassword((String) variable);
    } else if (10 == variableId) {
      Boolean unused = (Boolean) variable;
    } else {
      if (54 != variableId) {
        return false;
      }
      setConfirmPassword((String) variable);
    }
    return true;
  }

  @Override
  public final void setPassword(String password) {
    this.password = password;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    w();
    P();
  }

  public final void setConfirmPassword(String confirmPassword) {
    this.confirmPassword = confirmPassword;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    }
    w();
    P();
  }
}

/*
 * Switches a list screen between its list and its footer from one boolean. setHidden stores the
 * value and marks bit 1, and M marks bit 2. When either bit is pending, H shows the footer and
 * hides the list and add button if hidden is true, and does the reverse otherwise.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ListScreenBinding2 extends ListToolbarBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Stays 0 until setHidden or M marks a bit, and K reports false until then.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131296377, 4);
    sViewsWithIds.put(2131297098, 5);
    sViewsWithIds.put(2131296335, 6);
  }

  public ListScreenBinding2(View view, FrameLayout frame, LinearLayout footer, RecyclerView list,
      ExtendedFloatingActionButton addButton, MaterialToolbar toolbar) {
    super(view, frame, footer, list, addButton, toolbar);
  }

  @Override
  public final void H() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    boolean hidden = this.hidden;
    long hiddenChanged = dirtyFlags & 0x3L;
    int footerVisibility = 0;
    int listVisibility;
    if (hiddenChanged != 0L) {
      if (hiddenChanged != 0L) {
        // Bits 0x20/0x10 and 0x8/0x4 only record which branch was taken, and only in the local
        // copy.
        dirtyFlags |= hidden ? 0x20L : 0x10L;
      }
      // Example: hidden true gives listVisibility 8, GONE, for the list and add button, while
      // shown is false and footerVisibility stays 0, VISIBLE.
      if (hidden) {
        listVisibility = 8;
      } else {
        listVisibility = 0;
      }
      boolean shown = !hidden;
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= shown ? 0x8L : 0x4L;
      }
      if (shown) {
        footerVisibility = 8;
      }
    } else {
      listVisibility = 0;
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      this.footer.setVisibility(footerVisibility);
      this.list.setVisibility(listVisibility);
      this.addButton.setVisibility(listVisibility);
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

  @Override
  public final void M() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    P();
  }

  /**
   * Id 31 sets hidden. The value is cast to Boolean and unboxed, so null throws
   * NullPointerException.
   */
  @Override
  public final boolean S(int variableId, Object variable) {
    boolean handled;
    if (31 == variableId) {
      setHidden((Boolean) variable);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void setHidden(boolean hidden) {
    this.hidden = hidden;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    w();
    P();
  }
}

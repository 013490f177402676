/*
 * Abstract binding for a list screen with a toolbar, a frame, a RecyclerView, a footer and an
 * extended add button. It stores the views it is given and leaves setHidden, which drives their
 * visibility, to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ListToolbarBinding extends androidx.databinding.e_2 {

  // views
  public final ExtendedFloatingActionButton addButton;

  public final LinearLayout footer;

  public final FrameLayout frame;

  public final RecyclerView list;

  public final MaterialToolbar toolbar;

  // variables
  public boolean hidden;

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public ListToolbarBinding(View view, FrameLayout frame, LinearLayout footer, RecyclerView list,
      ExtendedFloatingActionButton addButton, MaterialToolbar toolbar) {
    super(0, view, null);
    this.frame = frame;
    this.footer = footer;
    this.list = list;
    this.addButton = addButton;
    this.toolbar = toolbar;
  }

  /**
   * In ListScreenBinding2 this stores the value and marks bit 1; true hides the list and add
   * button and shows the footer.
   */
  public abstract void setHidden(boolean hidden);
}

/*
 * Abstract binding for a crop screen with a crop preview, an action button, a loading indicator, a
 * toolbar, and a content area split into left and right panels, plus an int progress variable for
 * subclasses. The constructor only stores the views it is given and passes 0, the root view and
 * null to the base constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tech.cybevel.ixdavan.views.SmartCropView;

public abstract class CropScreenBinding extends androidx.databinding.e_2 {

  // views
  public final MaterialButton actionButton;

  public final SmartCropView cropPreview;

  public final LinearLayout contentArea;

  public final CircularProgressIndicator loadingIndicator;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final MaterialToolbar toolbar;

  public LinearLayout doneButton;

  public LinearLayout cropButton;

  public LinearLayout rotateButton;

  public LinearLayout resetButton;

  // variables
  public int progress;

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments are matched by position: layout becomes leftPanel and view3 becomes rightPanel, so
   * callers must keep this order.
   */
  public CropScreenBinding(View view, MaterialButton button, SmartCropView cropView, LinearLayout content, CircularProgressIndicator progressCircular, LinearLayout layout, LinearLayout view3, MaterialToolbar toolbar) {
    super(0, view, null);
    this.actionButton = button;
    this.cropPreview = cropView;
    this.contentArea = content;
    this.loadingIndicator = progressCircular;
    this.leftPanel = layout;
    this.rightPanel = view3;
    this.toolbar = toolbar;
  }
}

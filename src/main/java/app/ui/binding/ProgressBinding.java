/*
 * Abstract base for the bottom sheet built from bottom_sheet_dialog_ocr. It holds the progress
 * indicator, toolbar, action button and label, plus a checked flag that subclasses set through
 * setChecked and read when they update the views. Both inflate overloads end in the same cast; the
 * one-argument form passes no parent and no attachment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressBinding extends e_2 {
   public static final int defaultFlags = 0;
   public final MaterialButton actionButton;
   /**
    * Boxed, so it starts null, and setChecked may also store null.
    */
   public Boolean checked;
   public final TextView label;
   public final CircularProgressIndicator progressIndicator;
   public final MaterialToolbar toolbar;

   public ProgressBinding(View view, CircularProgressIndicator progressIndicator, MaterialToolbar toolbar, MaterialButton actionButton, TextView label) {
      super(0, view, (Object)null);
      this.progressIndicator = progressIndicator;
      this.toolbar = toolbar;
      this.actionButton = actionButton;
      this.label = label;
   }

   public abstract void setChecked(Boolean checked);

    public static ProgressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ProgressBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_ocr, parent, attachToParent, null);
    }
}

/*
 * Abstract binding that keeps the FrameLayout container and MaterialToolbar passed to its
 * constructor as final fields, and offers static inflate methods that inflate
 * R.layout.activity_settings and cast the result to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.e_2;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarBaseBinding extends e_2 {
   public static final int NO_INDEX;
   public final FrameLayout container;
   public final MaterialToolbar toolbar;

   static {
      NO_INDEX = 0;
   }

   public AppBarBaseBinding(View view, FrameLayout container, MaterialToolbar toolbar) {
      super(0, view, (Object)null);
      this.container = container;
      this.toolbar = toolbar;
   }

    /**
     * Convenience overload that inflates with a null parent and attachToParent false.
     */
    public static AppBarBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (AppBarBaseBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_settings, parent, attachToParent, null);
    }

   /**
    * Returns the same reference as the container field.
    */
   public final FrameLayout getSettings() { return container; }
}

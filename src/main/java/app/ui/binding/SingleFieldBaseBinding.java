/*
 * Abstract binding that holds one Purchase2 summary value, set through an abstract setter, and
 * passes its three constructor arguments unchanged to e_2.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;

import app.model.storage.Purchase2;

public abstract class SingleFieldBaseBinding extends e_2 {
   public static final int NO_INDEX;
   public Purchase2 summary;

   static {
      NO_INDEX = 0;
   }

   public SingleFieldBaseBinding(int localFieldCount, View view, Object bindingComponent) {
      super(localFieldCount, view, bindingComponent);
   }

   public abstract void setSummary(Purchase2 summary);
}

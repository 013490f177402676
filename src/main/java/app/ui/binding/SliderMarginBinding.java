/*
 * Binds a Template's image margin to the slider. setSettings() stores the value and sets bit 1,
 * M() sets bit 2, and H() writes the margin when either bit is pending. S() routes variable 72 to
 * setSettings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.slider.Slider;

import app.model.storage.Template;

public final class SliderMarginBinding extends SliderBaseBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(2131296700, 2);
   }

   @Override
   public final void H() {
      long dirty;
      synchronized(this){
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Template settings = this.settings;
      // Mask 3 covers both bits; a null Template writes 0.0, which resets the slider instead of
      // leaving it.
      long settingsDirty = dirty & 3L;
      float margin = 0.0F;
      if (settingsDirty != 0L && settings != null) {
         margin = settings.getImageMargin();
      }

      if (settingsDirty != 0L) {
         // E.g. a margin of 12.5 puts the slider at 12.5.
         this.slider.setValue(margin);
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
      // Other ids return false; a value that is not a Template throws ClassCastException.
      if (72 == variableId) {
         this.setSettings((Template)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setSettings(Template settings) {
      this.settings = settings;
      synchronized(this){
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }

   public SliderMarginBinding(View view, Slider slider) {
      super(view, slider);
   }
}

/*
 * Binds a Template to the two sliders of SliderPanelBinding. setSettings() stores it and sets
 * dirty bit 1, and M() sets bit 2. H() reads rows and columns and writes them to the sliders when
 * either bit is pending. S() routes variable 72 to setSettings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.slider.Slider;

import app.model.storage.Template;

public final class GridSliderBinding extends SliderPanelBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(2131296925, 3);
      viewIds.put(2131296450, 4);
   }

   @Override
   public final void H() {
      long dirty;
      synchronized(this){
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Template settings = this.settings;
      // Mask 3 combines bit 1 from setSettings and bit 2 from M; with neither set, H writes
      // nothing.
      long settingsDirty = dirty & 3L;
      int rows;
      int columns;
      // A null Template leaves both values at 0, so the sliders are reset to 0 rather than left
      // alone.
      if (settingsDirty != 0L && settings != null) {
         rows = settings.getRows();
         columns = settings.getColumns();
      } else {
         rows = 0;
         columns = 0;
      }

      if (settingsDirty != 0L) {
         // Columns go to opacitySlider and rows to sizeSlider; e.g. rows 3 and columns 2 give
         // sizeSlider 3 and opacitySlider 2.
         this.opacitySlider.setValue(columns);
         sizeSlider.setValue(rows);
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

   public GridSliderBinding(View view, Slider firstSlider, Slider secondSlider) {
      super(view, firstSlider, secondSlider);
   }
}

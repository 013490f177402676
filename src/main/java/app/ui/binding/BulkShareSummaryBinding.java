package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;

import tech.cybevel.ixdavan.views.BulkShareSummaryView;

/**
 * Binds no variables; H() only clears the flags.
 */
public final class BulkShareSummaryBinding extends e_2 {
   public static final int NO_INDEX;
   public long dirtyFlags;
   public final BulkShareSummaryView summaryView;

   static {
      NO_INDEX = 0;
   }

   public BulkShareSummaryBinding(View view, BulkShareSummaryView summaryView) {
      super(0, view, (Object)null);
      this.summaryView = summaryView;
   }

   @Override
   public final void H() {
      synchronized(this){
         this.dirtyFlags = 0L;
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
         // Bit 1 keeps K() true until the next H().
         dirtyFlags = 1L;
      }

      this.P();
   }

   /**
    * Claims every variable id and ignores the value, so callers always get true.
    */
   @Override
   public final boolean S(int variableId, Object value) {
      return true;
   }
}

/*
 * Binds a selected color code, a title and a subtitle to six ViewStubHolder swatches passed to
 * PaletteBinding. Setters store the value and set a dirty bit (subtitle 1, color 2, title 4), and
 * M() sets bit 8. H() clears the bits and turns the color code into at most one visible swatch. It
 * pushes that visibility to stubs not yet inflated, or sends it as variable 40 to inflated ones.
 * It forwards the title to the first swatch and the subtitle to the second, then calls I() on
 * every nested binding that exists.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.e_2;

import viewstub.ViewStubHolder;

public final class StatusViewsBinding extends PaletteBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(2131297032, 1);
      viewIds.put(2131297034, 2);
      viewIds.put(2131297030, 3);
      viewIds.put(2131297033, 4);
      viewIds.put(2131297029, 5);
      viewIds.put(2131297031, 6);
   }

   @Override
   public final void H() {
      long dirty;
      synchronized(this){
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String subtitle = this.subtitle;
      int selectedColor = this.selectedColor;
      String title = this.title;
      // Mask 10 covers color and the initial bit; the visibilities computed below are applied only
      // under it.
      long colorDirty = dirty & 10L;
      boolean showFourth;
      boolean showThird;
      boolean showFifth;
      boolean showSecond;
      int fourthVisibility;
      int thirdVisibility;
      int secondVisibility;
      boolean showFirst;
      int sixthVisibility;
      boolean showSixth;
      int firstVisibility;
      int fifthVisibility;
      if (colorDirty != 0L) {
         // Only the stub matching the selected color is shown
         showFirst = selectedColor == 6;
         // Codes map 6 to the first swatch, 3 to the second, 4 to the third, 1 to the fourth, 5 to
         // the fifth and 2 to the sixth; any other code shows none.
         showFourth = selectedColor == 1;
         showThird = selectedColor == 4;
         showSixth = selectedColor == 2;
         showFifth = selectedColor == 5;
         showSecond = selectedColor == 3;

         if (colorDirty != 0L) {
            // The bits ORed into the local dirty copy here lie above bit 8, so they never match
            // the 9, 10 or 12 masks tested later.
            dirty |= showFirst ? 512L : 256L;
         }

         if ((dirty & 10L) != 0L) {
            dirty |= showFourth ? 32768L : 16384L;
         }

         if ((dirty & 10L) != 0L) {
            dirty |= showThird ? 128L : 64L;
         }

         if ((dirty & 10L) != 0L) {
            dirty |= showSixth ? 32L : 16L;
         }

         if ((dirty & 10L) != 0L) {
            dirty |= showFifth ? 2048L : 1024L;
         }

         if ((dirty & 10L) != 0L) {
            dirty |= showSecond ? 8192L : 4096L;
         }

         // E.g. code 4 gives thirdVisibility 0 (VISIBLE) and 8 (GONE) for the other five.
         fourthVisibility = showFourth ? 0 : 8;
         thirdVisibility = showThird ? 0 : 8;
         secondVisibility = showSecond ? 0 : 8;
         sixthVisibility = showSixth ? 0 : 8;
         firstVisibility = showFirst ? 0 : 8;
         fifthVisibility = showFifth ? 0 : 8;
      } else {
         // These zeros are never applied: with mask 10 clear, the stub block below is skipped.
         secondVisibility = 0;
         fifthVisibility = 0;
         fourthVisibility = 0;
         thirdVisibility = 0;
         firstVisibility = 0;
         sixthVisibility = 0;
         showFifth = false;
         showFourth = false;
         showThird = false;
         showFirst = false;
         showSecond = false;
         showSixth = false;
      }

      long titleDirty = dirty & 12L;
      if ((10L & dirty) != 0L) {
         // A stub not yet inflated takes the visibility directly. Once it is inflated, its nested
         // binding gets the boolean as variable 40 instead, so this method never sets visibility
         // on an inflated swatch's view.
         if (!this.firstSwatch.isInflated()) {
            ((ViewStub)this.firstSwatch.viewStub).setVisibility(firstVisibility);
         }

         if (this.firstSwatch.isInflated()) {
            ((e_2)this.firstSwatch.binding).S(40, showFirst);
         }

         if (!secondSwatch.isInflated()) {
            ((ViewStub)secondSwatch.viewStub).setVisibility(secondVisibility);
         }

         if (secondSwatch.isInflated()) {
            ((e_2)secondSwatch.binding).S(40, showSecond);
         }

         if (!thirdSwatch.isInflated()) {
            ((ViewStub)thirdSwatch.viewStub).setVisibility(thirdVisibility);
         }

         if (thirdSwatch.isInflated()) {
            ((e_2)thirdSwatch.binding).S(40, showThird);
         }

         if (!fourthSwatch.isInflated()) {
            ((ViewStub)fourthSwatch.viewStub).setVisibility(fourthVisibility);
         }

         if (fourthSwatch.isInflated()) {
            ((e_2)fourthSwatch.binding).S(40, showFourth);
         }

         if (!fifthSwatch.isInflated()) {
            ((ViewStub)fifthSwatch.viewStub).setVisibility(fifthVisibility);
         }

         if (fifthSwatch.isInflated()) {
            ((e_2)fifthSwatch.binding).S(40, showFifth);
         }

         if (!sixthSwatch.isInflated()) {
            ((ViewStub)sixthSwatch.viewStub).setVisibility(sixthVisibility);
         }

         if (sixthSwatch.isInflated()) {
            ((e_2)sixthSwatch.binding).S(40, showSixth);
         }
      }

      // Mask 12 is title or initial; the title reaches only the first swatch, and only once it is
      // inflated.
      if (titleDirty != 0L && this.firstSwatch.isInflated()) {
         ((e_2)this.firstSwatch.binding).S(54, title);
      }

      // Mask 9 is subtitle or initial; the subtitle reaches only the second swatch, and only once
      // it is inflated.
      if ((dirty & 9L) != 0L && secondSwatch.isInflated()) {
         ((e_2)secondSwatch.binding).S(55, subtitle);
      }

      // I() runs on every nested binding that is non-null, even when none of this binding's bits
      // concern it; a null binding is skipped.
      e_2 firstBinding = (e_2)this.firstSwatch.binding;
      if (firstBinding != null) {
         firstBinding.I();
      }

      e_2 secondBinding = (e_2)secondSwatch.binding;
      if (secondBinding != null) {
         secondBinding.I();
      }

      e_2 thirdBinding = (e_2)thirdSwatch.binding;
      if (thirdBinding != null) {
         thirdBinding.I();
      }

      e_2 fourthBinding = (e_2)fourthSwatch.binding;
      if (fourthBinding != null) {
         fourthBinding.I();
      }

      e_2 fifthBinding = (e_2)fifthSwatch.binding;
      if (fifthBinding != null) {
         fifthBinding.I();
      }

      e_2 sixthBinding = (e_2)sixthSwatch.binding;
      if (sixthBinding != null) {
         sixthBinding.I();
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
         // Bit 8 matches all three masks (9, 10, 12), so the next H() applies color, title and
         // subtitle.
         dirtyFlags = 8L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      // Ids 55, 2 and 54 map to subtitle, selected color and title. A null Integer for id 2 throws
      // NullPointerException on unboxing, and other ids return false.
      if (55 == variableId) {
         this.setSubtitle((String)value);
         return true;
      } else if (2 == variableId) {
         this.setSelectedColor((Integer)value);
         return true;
      } else if (54 == variableId) {
         this.setTitle((String)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setSelectedColor(int selectedColor) {
      // The field is written before the bit is set, as in the other two setters.
      this.selectedColor = selectedColor;
      synchronized(this){
         this.dirtyFlags |= 2L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
      synchronized(this){
         this.dirtyFlags |= 4L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized(this){
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }

   public StatusViewsBinding(View view, ViewStubHolder firstSwatch, ViewStubHolder secondSwatch, ViewStubHolder thirdSwatch, ViewStubHolder fourthSwatch, ViewStubHolder fifthSwatch, ViewStubHolder sixthSwatch) {
      super(view, firstSwatch, secondSwatch, thirdSwatch, fourthSwatch, fifthSwatch, sixthSwatch);
   }
}

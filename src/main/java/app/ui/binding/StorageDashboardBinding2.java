/*
 * Drives status, storage and toolbar views from five bound values: a selection-mode flag, a user
 * profile, a task status object, a drawer-open flag and a page index. Each setter, or S with its
 * variable id, stores the value, ORs its own dirty bit under the lock, then calls w and P. H takes
 * and clears the pending bits and computes a section only when that section's bit or the
 * full-refresh bit 32 is set. It then applies each section under the same mask. M schedules a full
 * refresh by replacing the pending bits with 32.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.model.AeroTask;
import app.model.storage.UserProfile;
import app.ui.adapter.TextAdapters;

public final class StorageDashboardBinding2 extends MainBaseBinding {
   // View ids mapped to their index in the bound views array.
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags;
   public final LinearLayout statusLayout;
   public final MaterialDivider divider;
   public final LinearProgressIndicator storageBar;
   public final TextView storageUsedText;
   public final TextView statusText;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView iconView;

   static {
      viewIndexes.put(2131296473, 15);
      viewIndexes.put(2131296377, 16);
      viewIndexes.put(2131297098, 17);
      viewIndexes.put(2131296958, 18);
      viewIndexes.put(2131296809, 19);
      viewIndexes.put(2131296354, 20);
      viewIndexes.put(2131297047, 21);
      viewIndexes.put(2131297050, 22);
      viewIndexes.put(2131296993, 23);
      viewIndexes.put(2131296921, 24);
      viewIndexes.put(2131296527, 25);
      viewIndexes.put(2131296800, 26);
      viewIndexes.put(2131296939, 27);
      viewIndexes.put(2131296616, 28);
      viewIndexes.put(2131296335, 29);
      viewIndexes.put(2131296788, 30);
   }

   public StorageDashboardBinding2(View view) {
      // The array size 31 must exceed the highest slot read by the private constructor, index 30.
      this(view, e_2.O(view, 31, viewIndexes));
   }

   private StorageDashboardBinding2(View view, Object[] views) {
      // Each slot is cast to the type the base constructor expects at that position, so a layout
      // whose view at a slot has another type fails here with ClassCastException.
      super(view, (FrameLayout)views[29], (MaterialButton)views[20], (CoordinatorLayout)views[15], (MaterialButton)views[7], (View)views[25], (DrawerLayout)views[0], (LinearLayout)views[9], (RecyclerView)views[8], (FrameLayout)views[28], (LinearLayout)views[12], (NavigationView)views[30], (MaterialButton)views[26], (MaterialCardView)views[19], (MaterialButton)views[10], (RecyclerView)views[24], (ExtendedFloatingActionButton)views[27], (MaterialCardView)views[18], (View)views[21], (RecyclerView)views[22], (MaterialToolbar)views[17], (MaterialCardView)views[3]);
      // All bits start set, but M at the end of the constructor replaces them with 32 alone, which
      // still marks every section.
      this.dirtyFlags = -1L;
      this.searchButton.setTag((Object)null);
      this.navButton.setTag((Object)null);
      this.closeButton.setTag((Object)null);
      this.trashButton.setTag((Object)null);
      this.statusLayout = (LinearLayout)views[1];
      this.statusLayout.setTag((Object)null);
      this.divider = (MaterialDivider)views[11];
      this.divider.setTag((Object)null);
      this.storageBar = (LinearProgressIndicator)views[13];
      this.storageBar.setTag((Object)null);
      this.storageUsedText = (TextView)views[14];
      this.storageUsedText.setTag((Object)null);
      this.statusText = (TextView)views[2];
      this.statusText.setTag((Object)null);
      this.titleText = (TextView)views[4];
      this.titleText.setTag((Object)null);
      this.subtitleText = (TextView)views[5];
      this.subtitleText.setTag((Object)null);
      this.iconView = (ImageView)views[6];
      this.iconView.setTag((Object)null);
      this.emptyState.setTag((Object)null);
      this.linearLayout.setTag((Object)null);
      this.footerCard.setTag((Object)null);
      this.R(view);
      this.M();
   }

   // Dirty bits: 1 selection mode, 2 drawer model, 4 filter state, 8 drawer open, 16 page index, 32 everything.
   @Override
   public final void H() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      boolean selectionMode = this.selectionMode;
      UserProfile drawerModel = this.drawerModel;
      AeroTask filterState = this.filterState;
      boolean drawerOpen = this.drawerOpen;
      int pageIndex = this.pageIndex;
      // Mask 0x21 is bit 1 plus the full-refresh bit 32; each later section pairs its own bit with
      // 32 in the same way.
      long selectionDirty = dirty & 0x21L;
      int emptyVisibility;
      if (selectionDirty != 0L) {
         if (selectionDirty != 0L) {
            dirty |= selectionMode ? 8192L : 4096L;
         }
         // Example: selection mode off gives 8 (GONE) for linearLayout, and selection mode on
         // gives 0 (VISIBLE).
         if (!selectionMode) {
            emptyVisibility = 8;
         } else {
            emptyVisibility = 0;
         }
      } else {
         emptyVisibility = 0;
      }

      long storageDirty = dirty & 0x22L;
      int storageVisibility;
      long storageAlloted;
      long storageUsed;
      if (storageDirty != 0L) {
         // A null profile counts as no storage: used and allotted both become 0, and divider and
         // emptyState are hidden.
         if (drawerModel != null) {
            storageAlloted = drawerModel.getStorageAlloted();
            storageUsed = drawerModel.getStorageUsed();
         } else {
            storageAlloted = 0L;
            storageUsed = 0L;
         }
         boolean hasStorage = drawerModel != null;
         if (storageDirty != 0L) {
            // Bits 64 and up record which branch ran. Every apply mask below stays within bits 1
            // to 32, so these bits select no update.
            dirty |= hasStorage ? 128L : 64L;
         }
         storageVisibility = hasStorage ? 0 : 8;
      } else {
         storageUsed = 0L;
         storageAlloted = 0L;
         storageVisibility = 0;
      }

      long statusDirty = dirty & 0x24L;
      Drawable themeIcon = null;
      int statusVisibility;
      String filterStatusText;
      int status;
      if (statusDirty != 0L) {
         // With a null status object the text is null, the code is 0 and statusLayout is hidden.
         // Otherwise both values come from the object and the layout shows.
         if (filterState != null) {
            filterStatusText = filterState.getStatusText();
            status = filterState.getStatus();
         } else {
            filterStatusText = null;
            status = 0;
         }
         boolean hasStatus = filterState != null;
         if (statusDirty != 0L) {
            dirty |= hasStatus ? 512L : 256L;
         }
         statusVisibility = hasStatus ? 0 : 8;
      } else {
         filterStatusText = null;
         statusVisibility = 0;
         status = 0;
      }

      long drawerDirty = dirty & 0x28L;
      int hintVisibility;
      int selectionVisibility;
      if (drawerDirty != 0L) {
         if (drawerDirty != 0L) {
            dirty |= drawerOpen ? 2048L : 1024L;
         }
         boolean drawerClosed = !drawerOpen;
         // Example: an open drawer hides trashButton (8) and shows closeButton (0); a closed
         // drawer does the reverse.
         hintVisibility = drawerOpen ? 8 : 0;
         if ((dirty & 0x28L) != 0L) {
            dirty |= drawerClosed ? 32768L : 16384L;
         }
         selectionVisibility = drawerClosed ? 8 : 0;
      } else {
         hintVisibility = 0;
         selectionVisibility = 0;
      }

      long pageDirty = dirty & 0x30L;
      if (pageDirty != 0L) {
         // Only index 0 counts as the first page. Each branch passes the search button's context
         // and one drawable id to c_2.u: index 0 picks the first id, and any other index, negative
         // ones included, picks the second.
         boolean firstPage = pageIndex == 0;
         if (pageDirty != 0L) {
            dirty |= firstPage ? 131072L : 65536L;
         }
         themeIcon = firstPage ? c_2.u(this.searchButton.getContext(), 2131230904) : c_2.u(this.searchButton.getContext(), 2131230896);
      }

      // themeIcon is null only when the block above was skipped, and this block tests the same
      // mask, so a null icon is never set.
      if ((dirty & 0x30L) != 0L) {
         this.searchButton.setIcon(themeIcon);
      }
      if ((dirty & 0x28L) != 0L) {
         this.closeButton.setVisibility(selectionVisibility);
         this.trashButton.setVisibility(hintVisibility);
      }
      if ((dirty & 0x24L) != 0L) {
         this.statusLayout.setVisibility(statusVisibility);
         // Runs on bit 4 or 32, so a new status object updates the visibility, the c_2.W call and
         // the text together.
         c_2.W(this.statusLayout, status);
         TextAdapters.setText(this.statusText, filterStatusText);
      }
      if ((0x22L & dirty) != 0L) {
         this.divider.setVisibility(storageVisibility);
         // c_2.i and c_2.h receive used before allotted, and both are 0 when the profile is null.
         c_2.i(this.storageBar, storageUsed, storageAlloted);
         c_2.h(this.storageUsedText, storageUsed, storageAlloted);
         this.emptyState.setVisibility(storageVisibility);
      }
      // Only a full refresh reaches this block. None of the five setters sets bit 32, so these
      // four views are set once per M call.
      if ((0x20L & dirty) != 0L) {
         c_2.H(this.titleText, e_2.J(this.titleText));
         c_2.G(this.subtitleText, e_2.J(this.subtitleText));
         c_2.F(this.iconView, e_2.J(this.iconView));
         c_2.J(this.footerCard, e_2.J(this.footerCard));
      }
      if ((dirty & 0x21L) != 0L) {
         // linearLayout, not emptyState, takes the selection-mode visibility; emptyState follows
         // the storage visibility above.
         this.linearLayout.setVisibility(emptyVisibility);
      }
   }

   @Override
   public final boolean K() {
      synchronized(this) {
         // True while any bit is pending, including the bit 32 left by M.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void M() {
      synchronized(this) {
         // This is an assignment, not an OR, so bits already pending from setters are dropped; 32
         // still recomputes every section.
         this.dirtyFlags = 32L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      boolean handled;
      switch(variableId) {
      case 3:
         // setSelectionMode and setDrawerOpen take primitives, so a null Boolean throws
         // NullPointerException on unboxing, and so does a null Integer in case 43.
         this.setSelectionMode((Boolean)value);
         handled = true;
         break;
      case 5:
         this.setFilterState((AeroTask)value);
         handled = true;
         break;
      case 41:
         this.setDrawerOpen((Boolean)value);
         handled = true;
         break;
      case 43:
         this.setPageIndex((Integer)value);
         handled = true;
         break;
      case 75:
         this.setDrawerModel((UserProfile)value);
         handled = true;
         break;
      default:
         // Unknown ids return false without touching any field.
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setSelectionMode(boolean selectionMode) {
      // The field is written before its bit is set, so an H that later takes the bits under the
      // same lock reads the new value.
      this.selectionMode = selectionMode;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setFilterState(AeroTask filterState) {
      this.filterState = filterState;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setDrawerOpen(boolean drawerOpen) {
      this.drawerOpen = drawerOpen;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setDrawerModel(UserProfile drawerModel) {
      this.drawerModel = drawerModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.w();
      this.P();
   }
}

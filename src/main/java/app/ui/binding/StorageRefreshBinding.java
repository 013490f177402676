/*
 * Drives the status footer, storage bar, idle views and floating button from four values held by
 * the base class: a status object, a loading flag, an expanded flag and a user profile. Each
 * setter, or S with ids 5, 1, 8 and 75, stores its value, ORs its bit under the lock, then calls w
 * and P. M replaces the pending bits with 16, the full-refresh bit. H takes and clears the bits,
 * computes each group only when its bit or 16 is pending, and applies it under the same mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.model.AeroTask;
import app.model.storage.UserProfile;
import app.ui.adapter.TextAdapters;

public final class StorageRefreshBinding extends SwipeListBinding {
   // View ids mapped to their index in the bound views array.
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags;
   public final LinearProgressIndicator progressIndicator;
   public final TextView storageUsedText;
   public final TextView statusText;
   public final ImageView iconView;
   public final LinearLayout footerLayout2;

   static {
      viewIndexes.put(2131296332, 8);
      viewIndexes.put(2131297158, 9);
      viewIndexes.put(2131297098, 10);
      viewIndexes.put(2131296564, 11);
      viewIndexes.put(2131297041, 12);
      viewIndexes.put(2131296928, 13);
      viewIndexes.put(2131296913, 14);
      viewIndexes.put(2131296504, 15);
      viewIndexes.put(2131296345, 16);
   }

   public StorageRefreshBinding(View view) {
      // The array size 17 must exceed the highest slot read below, index 16.
      this(view, e_2.O(view, 17, viewIndexes));
   }

   private StorageRefreshBinding(View view, Object[] views) {
      super(view, (FrameLayout)views[16], (MaterialButton)views[15], (LinearLayout)views[11], (MaterialButton)views[14], (RecyclerView)views[13], (SwipeRefreshLayout)views[12], (LinearLayout)views[4], (MaterialToolbar)views[10], (MaterialButton)views[1]);
      // All bits start set, but M at the end of the constructor replaces them with 16, which every
      // mask in H includes.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag((Object)null);
      this.progressIndicator = (LinearProgressIndicator)views[2];
      this.progressIndicator.setTag((Object)null);
      this.storageUsedText = (TextView)views[3];
      this.storageUsedText.setTag((Object)null);
      this.statusText = (TextView)views[5];
      this.statusText.setTag((Object)null);
      this.iconView = (ImageView)views[6];
      this.iconView.setTag((Object)null);
      this.footerLayout2 = (LinearLayout)views[7];
      this.footerLayout2.setTag((Object)null);
      this.footerLayout.setTag((Object)null);
      this.fabButton.setTag((Object)null);
      this.R(view);
      this.M();
   }

   // Dirty bits: 1 status, 2 loading, 4 expanded, 8 storage, 16 everything.
   @Override
   public final void H() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AeroTask status = this.status;
      boolean loading = this.loading;
      boolean expanded = this.expanded;
      UserProfile storage = this.storage;
      long statusDirty = dirty & 0x11L;
      int idleVisibility = 8;
      String statusMessage = null;
      int statusCode;
      int statusVisibility;
      if (statusDirty != 0L) {
         boolean hasStatus = status != null;
         if (statusDirty != 0L) {
            dirty |= hasStatus ? 64L : 32L;
         }
         // A null status leaves the message null and the code 0, and it hides footerLayout through
         // statusVisibility 8.
         if (status != null) {
            statusMessage = status.getStatusText();
            statusCode = status.getStatus();
         } else {
            statusCode = 0;
         }
         if (!hasStatus) {
            statusVisibility = 8;
         } else {
            statusVisibility = 0;
         }
      } else {
         statusCode = 0;
         statusVisibility = 0;
      }

      boolean notLoading;
      // Mask 0x16 joins the loading and expanded bits with 16, because the floating button's
      // enabled state depends on both values.
      if ((dirty & 0x16L) != 0L) {
         if ((dirty & 0x12L) != 0L) {
            dirty |= loading ? 1024L : 512L;
         }
         notLoading = !loading;
         if ((dirty & 0x16L) != 0L) {
            dirty |= notLoading ? 256L : 128L;
         }
         // idleVisibility stays 8 only when mask 0x12 is pending and loading is true. Example:
         // loading true hides iconView and footerLayout2, and loading false shows them.
         if ((dirty & 0x12L) == 0L || !loading) {
            idleVisibility = 0;
         }
      } else {
         // These defaults are not applied, since the 0x12 and 0x16 blocks below are skipped
         // whenever 0x16 is clear.
         idleVisibility = 0;
         notLoading = false;
      }

      long storageDirty = dirty & 0x18L;
      long storageUsed;
      long storageAlloted;
      // A null profile passes 0 used and 0 allotted, just as a clear storage mask does.
      if (storageDirty != 0L && storage != null) {
         storageAlloted = storage.getStorageAlloted();
         storageUsed = storage.getStorageUsed();
      } else {
         storageUsed = 0L;
         storageAlloted = 0L;
      }

      long actionDirty = 0x16L & dirty;
      // The local copy of expanded is cleared while loading, so the button is enabled only when
      // expanded is true and loading is false. Example: expanded true with loading true gives
      // setEnabled(false).
      if (actionDirty == 0L || !notLoading) {
         expanded = false;
      }

      if (storageDirty != 0L) {
         c_2.i(this.progressIndicator, storageUsed, storageAlloted);
         c_2.h(this.storageUsedText, storageUsed, storageAlloted);
      }
      if ((0x11L & dirty) != 0L) {
         TextAdapters.setText(this.statusText, statusMessage);
         // The status visibility goes to footerLayout, and c_2.W receives the status code for that
         // same layout.
         this.footerLayout.setVisibility(statusVisibility);
         c_2.W(this.footerLayout, statusCode);
      }
      if ((dirty & 0x12L) != 0L) {
         this.iconView.setVisibility(idleVisibility);
         this.footerLayout2.setVisibility(idleVisibility);
      }
      if (actionDirty != 0L) {
         this.fabButton.setEnabled(expanded);
      }
   }

   @Override
   public final boolean K() {
      synchronized(this) {
         // Stays true after M until H clears the bits.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void M() {
      synchronized(this) {
         // The assignment drops any setter bits already pending; 16 still recomputes every group.
         this.dirtyFlags = 16L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      boolean handled = true;
      if (5 == variableId) {
         this.setStatus((AeroTask)value);
      } else if (1 == variableId) {
         // setLoading and setExpanded take primitives, so a null Boolean for id 1 or id 8 throws
         // NullPointerException on unboxing.
         this.setLoading((Boolean)value);
      } else if (8 == variableId) {
         this.setExpanded((Boolean)value);
      } else if (75 == variableId) {
         this.setStorage((UserProfile)value);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setLoading(boolean loading) {
      // The field is written before the bit, so an H that takes the bits afterwards under the same
      // lock reads the new value.
      this.loading = loading;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setStatus(AeroTask status) {
      this.status = status;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setExpanded(boolean expanded) {
      this.expanded = expanded;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setStorage(UserProfile storage) {
      this.storage = storage;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.w();
      this.P();
   }
}

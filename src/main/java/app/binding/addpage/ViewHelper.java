/*
 * Holds four untyped slots whose contents depend on the constructor used, and each method casts
 * them to the types one constructor puts there. getOutputSizes2 relies on the camera-map
 * constructor: typeIds wraps the map, reverseIds filters sizes, and cache memoizes results per
 * format. getOrAddType and getReverseType use the dialog-builder constructor's two SparseIntArrays
 * as a two-way map between local and global view types. attachAccessibility and
 * updateAccessibilityActions rely on the ViewPager2 constructor, whose typeIds and reverseIds are
 * the handlers attached for forward and backward paging.
 */
package app.binding.addpage;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.v0_2;
import androidx.datastore.preferences.protobuf.x0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;
import java.util.WeakHashMap;

import app.accessibility.AccessibilityActionCompat;
import app.action.RefreshAction;
import app.adapter2.AccessibilityAction;
import app.adapter2.CoroutinesRoom;
import app.callback.ButtonCallback;
import app.camera.CameraSizeWrapper;
import app.data.DataHolder;
import app.dialog.AlertDialogBuilder;
import app.items.AdapterItem;
import app.size.SizeFilter;
import app.view.ViewCompat;

import tech.cybevel.ixdavan.db.AppDatabase;

public final class ViewHelper {
   public final Object typeIds;
   public final Object reverseIds;
   /**
    * Not final, because attachAccessibility replaces it after construction.
    */
   public Object cache;
   public final Object pager;

   public ViewHelper(v0_2 value, x0_2 app, DataHolder img) {
      typeIds = (Object)value;
      this.reverseIds = (Object)"";
      this.cache = (Object)app;
      this.pager = (Object)img;
   }

   /**
    * cache starts as an empty HashMap, which getOutputSizes2 then uses as its per-format store.
    */
   public ViewHelper(StreamConfigurationMap map, SizeFilter filter) {
      this.cache = new HashMap();
      this.pager = new HashMap();
      new HashMap();
      this.typeIds = new CameraSizeWrapper(map);
      this.reverseIds = filter;
   }

   /**
    * typeIds maps local to global types and reverseIds maps global back to local; both start with
    * a capacity of 1 and grow on put.
    */
   public ViewHelper(AlertDialogBuilder builder, AdapterItem item) {
      this.pager = builder;
      this.typeIds = new SparseIntArray(1);
      this.reverseIds = new SparseIntArray(1);
      this.cache = item;
   }

   public ViewHelper(Integer typeId, Integer viewType, Integer x, Integer y) {
      this.typeIds = typeId;
      this.reverseIds = viewType;
      this.cache = x;
      this.pager = y;
   }

   public ViewHelper(ConstraintLayout root, ConstraintLayout layout, ImageView image, MaterialCardView card, MaterialButton button) {
      this.typeIds = layout;
      this.reverseIds = image;
      this.cache = card;
      this.pager = button;
   }

   /**
    * Each DAO gets the database plus a kind number; TransactionCall chooses among reverseIds,
    * cache and pager and begins its transactions on typeIds.
    */
   public ViewHelper(AppDatabase database) {
      this.typeIds = database;
      this.reverseIds = new WriteDao(database, 4);
      this.cache = new UpdateDao(database, 7);
      this.pager = new UpdateDao(database, 8);
   }

   /**
    * Both handlers are given this instance. cache stays null until attachAccessibility sets it.
    */
   public ViewHelper(ViewPager2 viewPager) {
      this.pager = viewPager;
      this.typeIds = new AccessibilityAction(this, 5);
      this.reverseIds = new ButtonCallback(this, 5);
   }

   // Results are cached per format; callers always get a copy.
   public Size[] getOutputSizes2(int format) {
      // A format is cached only after a non-empty lookup, so a null or empty result is fetched
      // from the map again, and warned about, on every call.
      HashMap sizeCache = (HashMap)this.cache;
      if (sizeCache.containsKey(format)) {
         Size[] sizes = (Size[])sizeCache.get(format);
         if (sizes == null) {
            sizes = null;
         } else {
            // Returns a clone, so a caller writing into the array cannot change the cached entry.
            sizes = (Size[])((Size[])sizeCache.get(format)).clone();
         }

         return sizes;
      } else {
         Size[] outputSizes = ((StreamConfigurationMap)((CameraSizeWrapper)this.typeIds).map).getOutputSizes(format);
         // Both null and zero-length arrays take the warning path and are returned as they are,
         // without being cached.
         if (outputSizes != null && outputSizes.length != 0) {
            // The filter runs once per format; later calls return copies of its cached output.
            outputSizes = ((SizeFilter)this.reverseIds).filter(outputSizes, format);
            sizeCache.put(format, outputSizes);
            return (Size[])outputSizes.clone();
         } else {
            CoroutinesRoom.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
            return outputSizes;
         }
      }
   }

   /**
    * Returns the global type for a local one, allocating a new global id on first sight. Example:
    * with nextId at 10 and local type 3 unseen, it returns 10, records 3→10 and 10→3, registers
    * the item under 10, and leaves nextId at 11; a second call with 3 returns 10.
    */
   public int getOrAddType(int localType) {
      SparseIntArray localToGlobal = (SparseIntArray)this.typeIds;
      int index = localToGlobal.indexOfKey(localType);
      // indexOfKey returns a negative value for a missing key, so any index of 0 or more is a hit.
      if (index > -1) {
         return localToGlobal.valueAt(index);
      } else {
         AlertDialogBuilder builder = (AlertDialogBuilder)this.pager;
         // The post-increment uses the current counter value and then advances it, so ids from the
         // shared builder never repeat.
         int globalType = builder.nextId++;
         ((SparseArray)builder.items).put(globalType, (AdapterItem)this.cache);
         localToGlobal.put(localType, globalType);
         ((SparseIntArray)this.reverseIds).put(globalType, localType);
         return globalType;
      }
   }

   /**
    * The inverse of getOrAddType. A global type this instance never assigned throws
    * IllegalStateException, and the message names the item.
    */
   public int getReverseType(int globalType) {
      SparseIntArray globalToLocal = (SparseIntArray)this.reverseIds;
      int index = globalToLocal.indexOfKey(globalType);
      if (index >= 0) {
         return globalToLocal.valueAt(index);
      } else {
         StringBuilder message = com.google.android.gms.internal.mlkit_vision_common.a_2.m(globalType, "requested global type ", " does not belong to the adapter:");
         message.append(((AdapterItem)this.cache).name);
         throw new IllegalStateException(message.toString());
      }
   }

   public void attachAccessibility(RecyclerView recyclerView) {
      WeakHashMap tags = ViewCompat.tagMap;
      // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, applied to the RecyclerView.
      recyclerView.setImportantForAccessibility(2);
      this.cache = new RefreshAction(this, 1);
      ViewPager2 viewPager = (ViewPager2)this.pager;
      // Raises the pager from auto (0) to yes (1) only when it is still auto, which leaves any
      // explicit setting alone.
      if (viewPager.getImportantForAccessibility() == 0) {
         viewPager.setImportantForAccessibility(1);
      }

   }

   /**
    * Removes all four page actions first, then adds back only those that can move the pager. Next
    * is added when the pager is not on the last page, and previous when it is not on the first.
    */
   public void updateAccessibilityActions() {
      ViewPager2 viewPager = (ViewPager2)this.pager;
      int pageLeft = android.R.id.accessibilityActionPageLeft;
      ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageLeft);
      ViewCompat.setImportantForAccessibility(viewPager, 0);
      ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageRight);
      ViewCompat.setImportantForAccessibility(viewPager, 0);
      ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageUp);
      ViewCompat.setImportantForAccessibility(viewPager, 0);
      ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageDown);
      ViewCompat.setImportantForAccessibility(viewPager, 0);
      // With no adapter, zero items or user input disabled, the pager ends up with no page
      // actions.
      if (viewPager.getAdapter() != null) {
         int itemCount = viewPager.getAdapter().getItemCount();
         if (itemCount != 0) {
            if (viewPager.isUserInputEnabled()) {
               // Orientation 0 is horizontal and uses left/right; any other value uses up/down.
               if (viewPager.getOrientation() == 0) {
                  // Swap left and right for right-to-left layouts.
                  byte rtl;
                  // Layout direction 1 is right-to-left.
                  if (viewPager.getLayoutDirection() == 1) {
                     rtl = 1;
                  } else {
                     rtl = 0;
                  }

                  int nextAction;
                  if (rtl != 0) {
                     nextAction = pageLeft;
                  } else {
                     nextAction = android.R.id.accessibilityActionPageRight;
                  }

                  int previousAction;
                  if (rtl != 0) {
                     previousAction = android.R.id.accessibilityActionPageRight;
                  } else {
                     previousAction = pageLeft;
                  }

                  // Example: with 5 items at index 4 only previous is added, at index 0 only next,
                  // and at indexes 1 to 3 both.
                  if (viewPager.getCurrentItem() < itemCount - 1) {
                     // Forward actions always take the typeIds handler and backward actions the
                     // reverseIds handler, whatever the direction.
                     ViewCompat.addAccessibilityAction(viewPager, new AccessibilityActionCompat(nextAction), (AccessibilityAction)this.typeIds);
                  }

                  if (viewPager.getCurrentItem() > 0) {
                     ViewCompat.addAccessibilityAction(viewPager, new AccessibilityActionCompat(previousAction), (ButtonCallback)this.reverseIds);
                  }
               } else {
                  // Vertical paging maps next to down and previous to up, with no right-to-left
                  // swap.
                  if (viewPager.getCurrentItem() < itemCount - 1) {
                     ViewCompat.addAccessibilityAction(viewPager, new AccessibilityActionCompat(android.R.id.accessibilityActionPageDown), (AccessibilityAction)this.typeIds);
                  }

                  if (viewPager.getCurrentItem() > 0) {
                     ViewCompat.addAccessibilityAction(viewPager, new AccessibilityActionCompat(android.R.id.accessibilityActionPageUp), (ButtonCallback)this.reverseIds);
                  }
               }
            }
         }
      }
   }
}

/*
 * Binds a screen's selection bar, storage usage, task status, close and trash buttons and search
 * button icon. Five setters each store a value and set one bit (selectionMode 0x1, drawerModel
 * 0x2, filterState 0x4, drawerOpen 0x8, pageIndex 0x10), and M sets 0x20 for a full rebind. H
 * takes and clears the bits under the lock, derives values group by group and writes only the
 * views whose group mask matches, each mask pairing one setter bit with 0x20. Four views that
 * depend on no model are written only on a full rebind.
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

import app.binding.BindingAdapters;
import app.model.AeroTask;
import app.model.storage.UserProfile;

public final class StorageDashboardBinding extends MainBaseBinding {
  /**
   * Maps 16 view ids to array slots 15 to 30 of the 31-slot array that e_2.O returns.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final LinearLayout statusContainer;
  
  public final MaterialDivider divider;
  
  public final LinearProgressIndicator progressBar;
  
  public final TextView storageUsedView;
  
  public final TextView statusView;
  
  public final TextView storageLabelView;
  
  public final TextView storageTotalView;
  
  public final ImageView iconView;
  
  /**
   * Every bit is set until the constructor's M call replaces the value with 0x20; all methods here
   * access it inside synchronized(this).
   */
  public long mDirtyFlags = -1L;
  
  public StorageDashboardBinding(View paramView) {
    this(paramView, e_2.O(paramView, 31, sViewsWithIds));
  }
  
  // The views are looked up once and shared with the base class.
  private StorageDashboardBinding(View paramView, Object[] arrayOfObject) {
    // Slots 0, 3, 7 to 10, 12, 15, 17 and 19 to 30 go to the base class, and slots 1, 2, 4, 5, 6,
    // 11, 13 and 14 fill this class's own fields.
    super(paramView, (FrameLayout)arrayOfObject[29], (MaterialButton)arrayOfObject[21], (CoordinatorLayout)arrayOfObject[15], (MaterialButton)arrayOfObject[7], (View)arrayOfObject[25], (DrawerLayout)arrayOfObject[0], (LinearLayout)arrayOfObject[9], (RecyclerView)arrayOfObject[8], (FrameLayout)arrayOfObject[28], (LinearLayout)arrayOfObject[12], (NavigationView)arrayOfObject[30], (MaterialButton)arrayOfObject[26], (MaterialCardView)arrayOfObject[20], (MaterialButton)arrayOfObject[10], (RecyclerView)arrayOfObject[24], (ExtendedFloatingActionButton)arrayOfObject[27], (MaterialCardView)arrayOfObject[19], (View)arrayOfObject[22], (RecyclerView)arrayOfObject[23], (MaterialToolbar)arrayOfObject[17], (MaterialCardView)arrayOfObject[3]);
    this.searchButton.setTag(null);
    this.navButton.setTag(null);
    this.closeButton.setTag(null);
    this.trashButton.setTag(null);
    this.statusContainer = (LinearLayout)arrayOfObject[1];
    this.statusContainer.setTag(null);
    this.divider = (MaterialDivider)arrayOfObject[11];
    this.divider.setTag(null);
    this.progressBar = (LinearProgressIndicator)arrayOfObject[13];
    this.progressBar.setTag(null);
    this.storageUsedView = (TextView)arrayOfObject[14];
    this.storageUsedView.setTag(null);
    this.statusView = (TextView)arrayOfObject[2];
    this.statusView.setTag(null);
    this.storageLabelView = (TextView)arrayOfObject[4];
    this.storageLabelView.setTag(null);
    this.storageTotalView = (TextView)arrayOfObject[5];
    this.storageTotalView.setTag(null);
    this.iconView = (ImageView)arrayOfObject[6];
    this.iconView.setTag(null);
    this.emptyState.setTag(null);
    this.linearLayout.setTag(null);
    this.footerCard.setTag(null);
    R(paramView);
    // M runs last; 0x20 is part of every mask in H, so the first pass computes and writes every
    // group.
    M();
  }
  
  static {
    sViewsWithIds.put(2131296473, 15);
    sViewsWithIds.put(2131296377, 16);
    sViewsWithIds.put(2131297098, 17);
    sViewsWithIds.put(2131296796, 18);
    sViewsWithIds.put(2131296958, 19);
    sViewsWithIds.put(2131296809, 20);
    sViewsWithIds.put(2131296354, 21);
    sViewsWithIds.put(2131297047, 22);
    sViewsWithIds.put(2131297050, 23);
    sViewsWithIds.put(2131296921, 24);
    sViewsWithIds.put(2131296527, 25);
    sViewsWithIds.put(2131296800, 26);
    sViewsWithIds.put(2131296939, 27);
    sViewsWithIds.put(2131296616, 28);
    sViewsWithIds.put(2131296335, 29);
    sViewsWithIds.put(2131296788, 30);
  }
  
  @Override
  public final void H() {
    long dirtyFlags;
    // Copying and zeroing under the lock keeps any bit set by a setter during binding for the next
    // pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // All five fields are read once, so every group in this pass works from the same snapshot.
    boolean selectionMode = this.selectionMode;
    UserProfile userProfile = this.drawerModel;
    AeroTask task = this.filterState;
    boolean drawerOpen = this.drawerOpen;
    int pageIndex = this.pageIndex;
    // Selection group, run for 0x1 or a full rebind: selectionMode false gives 8 (View.GONE) for
    // linearLayout and true gives 0.
    long selectionFlags = dirtyFlags & 0x21L;
    int selectionBarVisibility;
    if (selectionFlags != 0L) {
      if (selectionFlags != 0L)
        if (selectionMode) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }  
      if (!selectionMode) {
        selectionBarVisibility = 8;
      } else {
        selectionBarVisibility = 0;
      } 
    } else {
      selectionBarVisibility = 0;
    } 
    long storageFlags = dirtyFlags & 0x22L;
    int storageVisibility;
    long storageAlloted;
    long storageUsed;
    // A null profile hides divider and emptyState and passes 0 used of 0 allotted to c_2.i and
    // c_2.h.
    if (storageFlags != 0L) {
      if (userProfile != null) {
        storageAlloted = userProfile.getStorageAlloted();
        storageUsed = userProfile.getStorageUsed();
      } else {
        storageAlloted = 0L;
        storageUsed = 0L;
      } 
      boolean hasProfile = (userProfile != null);
      if (storageFlags != 0L)
        if (hasProfile) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }  
      if (hasProfile) {
        storageVisibility = 0;
      } else {
        storageVisibility = 8;
      } 
    } else {
      storageUsed = 0L;
      storageAlloted = 0L;
      storageVisibility = 0;
    } 
    long statusFlags = dirtyFlags & 0x24L;
    Drawable drawable = null;
    int statusVisibility;
    String statusText;
    int status;
    // A null task hides statusContainer and passes status 0 and null text.
    if (statusFlags != 0L) {
      if (task != null) {
        statusText = task.getStatusText();
        status = task.getStatus();
      } else {
        statusText = null;
        status = 0;
      } 
      boolean hasTask = (task != null);
      if (statusFlags != 0L)
        if (hasTask) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }  
      statusVisibility = hasTask ? 0 : 8;
    } else {
      statusText = null;
      statusVisibility = 0;
      status = 0;
    } 
    long drawerFlags = dirtyFlags & 0x28L;
    int openButtonVisibility;
    int closeButtonVisibility;
    // Exactly one of the two buttons is shown: drawerOpen true gives trashButton 8 and closeButton
    // 0, and false the reverse. For example, setDrawerOpen(true) sets 0x8, and since 0x8 matches
    // only the 0x28 mask, this group's writes are the only ones in that pass.
    if (drawerFlags != 0L) {
      if (drawerFlags != 0L)
        if (drawerOpen) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }  
      boolean drawerClosed = !drawerOpen;
      openButtonVisibility = drawerOpen ? 8 : 0;
      if ((dirtyFlags & 0x28L) != 0L)
        if (drawerClosed) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }  
      closeButtonVisibility = drawerClosed ? 8 : 0;
    } else {
      openButtonVisibility = 0;
      closeButtonVisibility = 0;
    } 
    long pageFlags = dirtyFlags & 0x30L;
    // Page index 0 picks one drawable resource for searchButton and any other index picks the
    // other; drawable stays null only when this group is skipped, and the write below is then
    // skipped too.
    if (pageFlags != 0L) {
      boolean firstPage = (pageIndex == 0);
      if (pageFlags != 0L)
        if (firstPage) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }  
      drawable = firstPage ? c_2.u(this.searchButton.getContext(), 2131230904) : c_2.u(this.searchButton.getContext(), 2131230896);
    } 
    if ((dirtyFlags & 0x30L) != 0L)
      this.searchButton.setIcon(drawable); 
    if ((dirtyFlags & 0x28L) != 0L) {
      this.closeButton.setVisibility(closeButtonVisibility);
      this.trashButton.setVisibility(openButtonVisibility);
    } 
    if ((dirtyFlags & 0x24L) != 0L) {
      this.statusContainer.setVisibility(statusVisibility);
      c_2.W(this.statusContainer, status);
      BindingAdapters.setText(this.statusView, statusText);
    } 
    if ((dirtyFlags & 0x22L) != 0L) {
      this.divider.setVisibility(storageVisibility);
      c_2.i(this.progressBar, storageUsed, storageAlloted);
      c_2.h(this.storageUsedView, storageUsed, storageAlloted);
      this.emptyState.setVisibility(storageVisibility);
    } 
    // Only a full rebind reaches this block: each of these four views gets a c_2 call that takes
    // e_2.J of that same view.
    if ((dirtyFlags & 0x20L) != 0L) {
      TextView textView1 = this.storageLabelView;
      c_2.H(textView1, e_2.J(textView1));
      TextView textView2 = this.storageTotalView;
      c_2.G(textView2, e_2.J(textView2));
      ImageView imageView = this.iconView;
      c_2.F(imageView, e_2.J(imageView));
      MaterialCardView materialCardView = this.footerCard;
      c_2.J(materialCardView, e_2.J(materialCardView));
    } 
    // The selection bar visibility from the first group is written last, under the same 0x21 mask
    // it was computed with.
    if ((dirtyFlags & 0x21L) != 0L)
      this.linearLayout.setVisibility(selectionBarVisibility); 
  }
  
  @Override
  public final boolean K() {
    synchronized (this) {
      // Also true for the all-ones starting value, before M has run.
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public final void M() {
    synchronized (this) {
      // Replaces rather than ORs the flags with 0x20, which every group mask in H matches.
      this.mDirtyFlags = 32L;
    } 
    P();
  }
  
  @Override
  public final boolean S(int paramInt, Object paramObject) {
    // Variable ids 3, 75, 5, 41 and 43 route to the five setters, and any other id returns false;
    // a null value for ids 3, 41 or 43 throws NullPointerException when unboxed, and a value of
    // the wrong type throws ClassCastException.
    if (3 == paramInt) {
      setSelectionMode((Boolean)paramObject);
    } else if (75 == paramInt) {
      setDrawerModel((UserProfile)paramObject);
    } else if (5 == paramInt) {
      setFilterState((AeroTask)paramObject);
    } else if (41 == paramInt) {
      setDrawerOpen((Boolean)paramObject);
    } else {
      if (43 == paramInt) {
        setPageIndex((Integer)paramObject);
        return true;
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public final void setSelectionMode(boolean paramBoolean) {
    // Bit 0x1 reruns only the selection group (mask 0x21).
    this.selectionMode = paramBoolean;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    w();
    P();
  }
  
  @Override
  public final void setFilterState(AeroTask paramTask2) {
    // Bit 0x4 reruns only the status group (mask 0x24).
    this.filterState = paramTask2;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    w();
    P();
  }
  
  @Override
  public final void setDrawerOpen(boolean paramBoolean) {
    // Bit 0x8 reruns only the close and trash button group (mask 0x28).
    this.drawerOpen = paramBoolean;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    w();
    P();
  }
  
  @Override
  public final void setPageIndex(int paramInt) {
    // Bit 0x10 reruns only the search icon group (mask 0x30).
    this.pageIndex = paramInt;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    } 
    w();
    P();
  }
  
  @Override
  public final void setDrawerModel(UserProfile paramUserProfile) {
    // Bit 0x2 reruns only the storage group (mask 0x22).
    this.drawerModel = paramUserProfile;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    w();
    P();
  }
}

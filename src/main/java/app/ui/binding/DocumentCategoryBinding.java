/*
 * Binds one row from a DocumentWithCategoryAndTags. setItem and setListener store the value and OR
 * bit 1 or bit 2 into mDirtyFlags, and M sets bit 4 for a full pass. H unpacks item, then
 * DocWithCategory, then category and document, and fills the category title, expiry icon and text,
 * tags, thumbnail, sync icon, title and type icon. Card and menu taps go through two ClickListener
 * instances to onItemClick, which calls the SearchMenuHelper current at tap time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.AeroCategory;
import app.model.AeroDocument;
import app.model.DocWithCategory;
import app.model.DocumentWithCategoryAndTags;
import app.search.actions.SearchMenuHelper;
import app.ui.adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;
import app.ui.callbacks.OnItemClickListener;

import com.google.android.material.card.MaterialCardView;

public class DocumentCategoryBinding extends ProfileHeaderBinding implements OnItemClickListener {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Every bit is set at first; the constructor's closing call to M reduces the value to 4.
   */
  public long mDirtyFlags = -1L;

  public final MaterialCardView cardView;

  public final LinearLayout expiryLayout;

  public final TextView expiryText;

  public final TextView tagsText;

  public final ClickListener cardClickListener;

  public final ClickListener menuClickListener;

  static {
    sViewsWithIds.put(2131296527, 11);
  }

  public DocumentCategoryBinding(View view) {
    this(view, androidx.databinding.e_2.O(view, 12, sViewsWithIds));
  }

  /**
   * Slots 9, 11, 4, 10, 1, 5, 7 and 6 go to the ProfileHeaderBinding constructor in that order.
   * Slot 0 is the card, slot 2 the expiry layout, slot 3 the expiry text and slot 8 the tags text.
   */
  private DocumentCategoryBinding(View view, Object[] boundViews) {
    super(view, (TextView) boundViews[9], (View) boundViews[11], (ImageView) boundViews[4], (ImageView) boundViews[10],
        (ImageView) boundViews[1], (ImageView) boundViews[5], (TextView) boundViews[7], (ImageView) boundViews[6]);
    this.categoryTitle.setTag(null);
    this.expiryIcon.setTag(null);
    this.cardView = (MaterialCardView) boundViews[0];
    this.cardView.setTag(null);
    this.expiryLayout = (LinearLayout) boundViews[2];
    this.expiryLayout.setTag(null);
    this.expiryText = (TextView) boundViews[3];
    this.expiryText.setTag(null);
    this.tagsText = (TextView) boundViews[8];
    this.tagsText.setTag(null);
    this.menuIcon.setTag(null);
    this.thumbnail.setTag(null);
    this.syncIcon.setTag(null);
    this.textTitle.setTag(null);
    this.typeIcon.setTag(null);
    R(view);
    this.cardClickListener = new ClickListener(1, 0, this);
    this.menuClickListener = new ClickListener(2, 0, this);
    M();
  }

  @Override
  public final void H() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    DocumentWithCategoryAndTags item = this.item;
    long itemChanged = dirtyFlags & 5L;
    int expiryVisibility = 0;
    AeroDocument document;
    String categoryName;
    long expiryDate;
    int syncStatus;
    String contentType;
    String title;
    if (itemChanged != 0L) {
      // Any level of the chain may be null. A null at one level leaves every later value null,
      // zero or false, so categoryName is null and the expiry block is hidden.
      DocWithCategory docWithCategory;
      if (item != null) {
        docWithCategory = item.getDocWithCategory();
      } else {
        docWithCategory = null;
      }
      AeroCategory category;
      if (docWithCategory != null) {
        category = docWithCategory.getCategory();
        document = docWithCategory.getDocument();
      } else {
        document = null;
        category = null;
      }
      categoryName = category != null ? category.getTitle() : null;
      boolean willExpire;
      if (document != null) {
        expiryDate = document.getExpiryDate();
        syncStatus = document.getSyncStatus();
        contentType = document.getContentType();
        title = document.getTitle();
        willExpire = document.getWillExpire();
      } else {
        expiryDate = 0L;
        willExpire = false;
        contentType = null;
        title = null;
        syncStatus = 0;
      }
      if (itemChanged != 0L) {
        // Bits 16 and 8 only mark the expiry branch in this local copy; a false willExpire gives
        // visibility 8, View.GONE.
        dirtyFlags |= willExpire ? 16L : 8L;
      }
      if (!willExpire) {
        expiryVisibility = 8;
      }
    } else {
      expiryDate = 0L;
      title = null;
      document = null;
      categoryName = null;
      contentType = null;
      syncStatus = 0;
    }
    // Mask 5 is item (1) plus full pass (4). A listener change alone (bit 2) updates no view,
    // because taps read the listener when they happen.
    if ((5L & dirtyFlags) != 0L) {
      BindingAdapters.setText(this.categoryTitle, categoryName);
      com.bumptech.glide.c_2.K(this.expiryIcon, expiryDate);
      this.expiryLayout.setVisibility(expiryVisibility);
      com.bumptech.glide.c_2.Q(this.expiryLayout, expiryDate);
      com.bumptech.glide.c_2.L(this.expiryText, expiryDate);
      com.bumptech.glide.c_2.R(this.expiryText, expiryDate);
      com.bumptech.glide.c_2.P(this.tagsText, item);
      com.bumptech.glide.c_2.e(this.thumbnail, document);
      com.bumptech.glide.c_2.V(this.syncIcon, syncStatus);
      BindingAdapters.setText(this.textTitle, title);
      com.bumptech.glide.c_2.c(this.typeIcon, contentType);
    }
    // Listeners are attached only while bit 4 is pending, and M is the only method shown that sets
    // it.
    if ((dirtyFlags & 4L) != 0L) {
      this.cardView.setOnClickListener(this.cardClickListener);
      this.menuIcon.setOnClickListener(this.menuClickListener);
    }
  }

  @Override
  public final boolean K() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Replaces all pending bits with 4, which covers both the item views and the listener
   * attachment.
   */
  @Override
  public final void M() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    P();
  }

  /**
   * Id 42 sets the item and id 11 the listener; other ids return false and a wrong type throws
   * ClassCastException.
   */
  @Override
  public final boolean S(int variableId, Object variable) {
    if (42 == variableId) {
      setItem((DocumentWithCategoryAndTags) variable);
    } else {
      if (11 != variableId) {
        return false;
      }
      setListener((SearchMenuHelper) variable);
    }
    return true;
  }

  @Override
  public final void setListener(SearchMenuHelper listener) {
    this.listener = listener;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    w();
    P();
  }

  @Override
  public final void setItem(DocumentWithCategoryAndTags item) {
    this.item = item;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    w();
    P();
  }

  /**
   * Source 1, the card, opens the wrapped document only when the listener, the item and its
   * DocWithCategory are all non-null. Source 2, the menu icon, passes the DocWithCategory and the
   * tapped view to showItemMenu even when that DocWithCategory is null.
   */
  @Override
  public final void onItemClick(View view, int sourceId) {
    if (sourceId != 1) {
      if (sourceId == 2) {
        DocumentWithCategoryAndTags item = this.item;
        SearchMenuHelper listener = this.listener;
        if (listener != null && item != null) {
          listener.showItemMenu(item.getDocWithCategory(), view);
        }
      }
    } else {
      DocumentWithCategoryAndTags item = this.item;
      SearchMenuHelper listener = this.listener;
      if (listener != null && item != null) {
        DocWithCategory docWithCategory = item.getDocWithCategory();
        if (docWithCategory != null) {
          listener.openDocument(docWithCategory.getDocument());
        }
      }
    }
  }
}

/*
 * Binds one document card from a DocumentWithCategoryAndTags and routes its two clicks to a
 * SearchMenuHelper. Setters store a model and set a bit in mDirtyFlags; H takes and clears those
 * bits under the lock, then refreshes only the views whose bits are set. Bit 0x1 marks the
 * thumbnail model, 0x2 the item model and 0x4, set by M, a full rebind that also attaches the
 * click listeners. H does not read the item model; onItemClick reads it, together with the
 * thumbnail model, when a click arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;

import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;

import app.binding.BindingAdapters;
import app.listeners.ClickListener;
import app.listeners.OnItemClickListener;
import app.model.AeroCategory;
import app.model.AeroDocument;
import app.model.DocWithCategory;
import app.model.DocumentWithCategoryAndTags;
import app.search.actions.SearchMenuHelper;

public class DocumentCardBinding4 extends ItemBaseBinding implements OnItemClickListener {
  /**
   * Static map from one view id to array slot 11, passed to e_2.O together with the array size 12.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final MaterialCardView cardView;
  
  public final TextView titleView;
  
  public final TextView sizeView;
  
  public final LinearLayout contentLayout;
  
  public final ClickListener openClickListener;
  
  public final ClickListener cardClickListener;
  
  /**
   * Starts with every bit set, so K reports pending work until the constructor's M call replaces
   * the value with 0x4; every method here reads or writes it inside synchronized(this).
   */
  public long mDirtyFlags = -1L;
  
  public DocumentCardBinding4(View paramView) {
    // The 12-slot view array returned by e_2.O goes to the private constructor, which casts each
    // slot by index.
    this(paramView, e_2.O(paramView, 12, sViewsWithIds));
  }
  
  // The views are looked up once and shared with the base class.
  private DocumentCardBinding4(View paramView, Object[] arrayOfObject) {
    // Slots 9, 7, 10, 1, 2, 3 and 4 go to the base class, and slots 0, 5, 6 and 8 fill this
    // class's own fields; a view of another type at any of those slots would throw
    // ClassCastException.
    super(paramView, (TextView)arrayOfObject[9], (ImageView)arrayOfObject[7], (ImageView)arrayOfObject[10], (ImageView)arrayOfObject[1], (ImageView)arrayOfObject[2], (TextView)arrayOfObject[3], (ImageView)arrayOfObject[4]);
    this.titleText.setTag(null);
    this.iconOne.setTag(null);
    this.cardView = (MaterialCardView)arrayOfObject[0];
    this.cardView.setTag(null);
    this.contentLayout = (LinearLayout)arrayOfObject[5];
    this.contentLayout.setTag(null);
    this.titleView = (TextView)arrayOfObject[6];
    this.titleView.setTag(null);
    this.sizeView = (TextView)arrayOfObject[8];
    this.sizeView.setTag(null);
    this.iconTwo.setTag(null);
    this.iconThree.setTag(null);
    this.iconFour.setTag(null);
    this.subtitleText.setTag(null);
    this.iconFive.setTag(null);
    R(paramView);
    // The ids 2 and 1 given to these listeners match the two branches onItemClick acts on: 2 shows
    // the item menu and 1 opens the document.
    this.openClickListener = new ClickListener(2, 0, this);
    this.cardClickListener = new ClickListener(1, 0, this);
    // M runs last, so the first H pass finds bit 0x4 and binds every data view and both listeners.
    M();
  }
  
  static {
    sViewsWithIds.put(2131296655, 11);
  }
  
  @Override
  public final void H() {
    long dirtyFlags;
    // Copying and zeroing the flags in one locked step means a setter that runs during binding
    // leaves its bit for the next pass instead of having it lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    DocumentWithCategoryAndTags documentWithCategoryAndTags = this.thumbnailModel;
    // Nonzero when the thumbnail changed (0x1) or a full rebind is pending (0x4); after
    // setItemModel alone the flags are 0x2, 0x2 & 0x5 is 0, and no view is touched.
    long modelFlags = dirtyFlags & 0x5L;
    int expiryVisibility = 0;
    AeroDocument document;
    String categoryTitle;
    long expiryDate;
    int syncStatus;
    String contentType;
    String title;
    if (modelFlags != 0L) {
      DocWithCategory docWithCategory;
      // Each link of the chain falls back to null, so a null model leaves both document and
      // category null and every value below at its default.
      if (documentWithCategoryAndTags != null) {
        docWithCategory = documentWithCategoryAndTags.getDocWithCategory();
      } else {
        docWithCategory = null;
      } 
      AeroCategory aeroCategory;
      if (docWithCategory != null) {
        aeroCategory = docWithCategory.getCategory();
        document = docWithCategory.getDocument();
      } else {
        document = null;
        aeroCategory = null;
      } 
      categoryTitle = (aeroCategory != null) ? aeroCategory.getTitle() : null;
      boolean willExpire;
      if (document != null) {
        expiryDate = document.getExpiryDate();
        syncStatus = document.getSyncStatus();
        contentType = document.getContentType();
        title = document.getTitle();
        willExpire = document.getWillExpire();
      } else {
        // Defaults for a missing document: expiry 0, sync status 0, null texts and willExpire
        // false, which hides contentLayout.
        expiryDate = 0L;
        willExpire = false;
        contentType = null;
        title = null;
        syncStatus = 0;
      } 
      if (modelFlags != 0L)
        if (willExpire) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }  
      // 8 is View.GONE; contentLayout keeps 0 (View.VISIBLE) only when the document will expire.
      if (!willExpire)
        expiryVisibility = 8; 
    } else {
      expiryDate = 0L;
      title = null;
      document = null;
      categoryTitle = null;
      contentType = null;
      syncStatus = 0;
    } 
    // Same mask as modelFlags, so the views are written only in a pass that computed these values.
    if ((5L & dirtyFlags) != 0L) {
      BindingAdapters.setText(this.titleText, categoryTitle);
      c_2.K(this.iconOne, expiryDate);
      this.contentLayout.setVisibility(expiryVisibility);
      c_2.Q(this.contentLayout, expiryDate);
      c_2.L(this.titleView, expiryDate);
      c_2.R(this.titleView, expiryDate);
      c_2.P(this.sizeView, documentWithCategoryAndTags);
      c_2.e(this.iconThree, document);
      c_2.V(this.iconFour, syncStatus);
      BindingAdapters.setText(this.subtitleText, title);
      c_2.c(this.iconFive, contentType);
    } 
    // Listeners are attached only on a full rebind; a thumbnail change (0x1 & 0x4 is 0) keeps the
    // ones already set.
    if ((dirtyFlags & 0x4L) != 0L) {
      this.cardView.setOnClickListener(this.cardClickListener);
      this.iconTwo.setOnClickListener(this.openClickListener);
    } 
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
      // Replaces rather than ORs the flags, leaving only the full-rebind bit, which both masks in
      // H match.
      this.mDirtyFlags = 4L;
    } 
    P();
  }
  
  @Override
  public final boolean S(int paramInt, Object paramObject) {
    // Variable id 42 routes to the thumbnail model and 11 to the item model, and any other id
    // returns false; a value of the wrong type throws ClassCastException.
    if (42 == paramInt) {
      setThumbnailModel((DocumentWithCategoryAndTags)paramObject);
    } else {
      if (11 == paramInt) {
        setItemModel((SearchMenuHelper)paramObject);
        return true;
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public final void setItemModel(SearchMenuHelper paramSearchMenuHelper) {
    // Bit 0x2 matches neither mask in H, so a new item model refreshes no view; it only changes
    // where later clicks go.
    this.itemModel = paramSearchMenuHelper;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    w();
    P();
  }
  
  @Override
  public final void setThumbnailModel(DocumentWithCategoryAndTags paramDocumentWithCategoryAndTags) {
    // Bit 0x1 makes the next H pass re-read the whole document chain and rebind all data views,
    // but not the listeners.
    this.thumbnailModel = paramDocumentWithCategoryAndTags;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    w();
    P();
  }
  
  @Override
  public final void onItemClick(View paramView, int paramInt) {
    // Id 1 opens the document and id 2 shows the item menu; any other id, or a missing model of
    // either kind, does nothing.
    if (paramInt != 1) {
      if (paramInt == 2) {
        DocumentWithCategoryAndTags documentWithCategoryAndTags = this.thumbnailModel;
        SearchMenuHelper searchMenuHelper = this.itemModel;
        // The menu gets getDocWithCategory as it is, even when null, while the open path below
        // checks it first.
        if (searchMenuHelper != null && documentWithCategoryAndTags != null)
          searchMenuHelper.showItemMenu(documentWithCategoryAndTags.getDocWithCategory(), paramView); 
      } 
      return;
    } 
    DocumentWithCategoryAndTags documentWithCategoryAndTags = this.thumbnailModel;
    SearchMenuHelper searchMenuHelper = this.itemModel;
    if (searchMenuHelper != null && documentWithCategoryAndTags != null) {
      DocWithCategory docWithCategory = documentWithCategoryAndTags.getDocWithCategory();
      // Opening needs a non-null DocWithCategory, though the document it passes on may still be
      // null.
      if (docWithCategory != null)
        searchMenuHelper.openDocument(docWithCategory.getDocument()); 
    } 
  }
}

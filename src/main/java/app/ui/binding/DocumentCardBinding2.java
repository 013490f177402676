/*
 * Binds one document card from an AeroDocument and a BulkShareController. The setters store the
 * value and OR bit 1 (document) or bit 2 (listener) into mDirtyFlags, and M sets bit 4 for a full
 * pass. H copies and clears those bits, then writes the date, expiry, thumbnail, sync state, title
 * and type icon to the views. Taps on the card and on the menu icon reach onItemClick through two
 * ClickListener instances, which read the listener at tap time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.AeroDocument;
import app.share.BulkShareController;
import app.ui.adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;
import app.ui.callbacks.OnItemClickListener;

import com.google.android.material.card.MaterialCardView;

public class DocumentCardBinding2 extends DocumentItemBaseBinding implements OnItemClickListener {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor ends by calling M, which replaces the value with 4.
   */
  public long mDirtyFlags = -1L;

  public final MaterialCardView cardView;

  public final LinearLayout expiryLayout;

  public final TextView expiryText;

  /**
   * Created with 1 and 2, the same source values that onItemClick branches on.
   */
  public final ClickListener cardClickListener;

  public final ClickListener menuClickListener;

  static {
    sViewsWithIds.put(2131296655, 9);
    sViewsWithIds.put(2131296576, 10);
  }

  public DocumentCardBinding2(View view) {
    this(view, androidx.databinding.e_2.O(view, 11, sViewsWithIds));
  }

  /**
   * Slots 7, 8, 1, 2, 3 and 4 feed the base views docDate, menuIcon, thumbnail, syncIcon,
   * textTitle and typeIcon. Slot 0 is the card, slot 5 the expiry layout and slot 6 the expiry
   * text.
   */
  private DocumentCardBinding2(View view, Object[] boundViews) {
    super(view, (TextView) boundViews[7], (ImageView) boundViews[8], (ImageView) boundViews[1], (ImageView) boundViews[2],
        (TextView) boundViews[3], (ImageView) boundViews[4]);
    TextView dateView = (TextView) boundViews[7];
    ImageView iconView = (ImageView) boundViews[10];
    MaterialCardView innerCard = (MaterialCardView) boundViews[9];
    this.docDate.setTag(null);
    this.cardView = (MaterialCardView) boundViews[0];
    this.cardView.setTag(null);
    this.expiryLayout = (LinearLayout) boundViews[5];
    this.expiryLayout.setTag(null);
    this.expiryText = (TextView) boundViews[6];
    this.expiryText.setTag(null);
    this.menuIcon.setTag(null);
    this.thumbnail.setTag(null);
    this.syncIcon.setTag(null);
    this.textTitle.setTag(null);
    this.typeIcon.setTag(null);
    R(view);
    // Both listeners must exist before M runs, because M sets bit 4 and H attaches them whenever
    // bit 4 is pending.
    this.cardClickListener = new ClickListener(1, 0, this);
    this.menuClickListener = new ClickListener(2, 0, this);
    M();
  }

  @Override
  public final void H() {
    long dirtyFlags;
    // The flags are copied and zeroed under the lock, so a setter that runs during this pass marks
    // a fresh bit for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AeroDocument document = this.document;
    // Mask 5 is the document bit (1) plus the full-pass bit (4). A listener-only change (bit 2)
    // leaves it zero and skips every view update.
    long documentChanged = dirtyFlags & 5L;
    int expiryVisibility = 0;
    String contentType;
    long created;
    String title;
    int syncStatus;
    long expiryDate;
    if (documentChanged != 0L) {
      boolean willExpire;
      if (document != null) {
        willExpire = document.getWillExpire();
        contentType = document.getContentType();
        created = document.getCreated();
        title = document.getTitle();
        syncStatus = document.getSyncStatus();
        expiryDate = document.getExpiryDate();
      } else {
        created = 0L;
        expiryDate = 0L;
        contentType = null;
        title = null;
        willExpire = false;
        syncStatus = 0;
      }
      if (documentChanged != 0L) {
        // Bits 16 and 8 only record the expiry branch in this local copy and never reach
        // mDirtyFlags. A false willExpire gives visibility 8, View.GONE.
        dirtyFlags |= willExpire ? 16L : 8L;
      }
      if (!willExpire) {
        expiryVisibility = 8;
      }
    } else {
      created = 0L;
      contentType = null;
      title = null;
      syncStatus = 0;
      expiryDate = 0L;
    }
    if ((5L & dirtyFlags) != 0L) {
      com.bumptech.glide.c_2.b(this.docDate, created);
      this.expiryLayout.setVisibility(expiryVisibility);
      com.bumptech.glide.c_2.Q(this.expiryLayout, expiryDate);
      com.bumptech.glide.c_2.R(this.expiryText, expiryDate);
      com.bumptech.glide.c_2.e(this.thumbnail, document);
      com.bumptech.glide.c_2.V(this.syncIcon, syncStatus);
      BindingAdapters.setText(this.textTitle, title);
      com.bumptech.glide.c_2.c(this.typeIcon, contentType);
    }
    // Only bit 4 reattaches the click listeners, so a later setDocument refreshes the views
    // without touching them.
    if ((dirtyFlags & 4L) != 0L) {
      this.cardView.setOnClickListener(this.cardClickListener);
      this.menuIcon.setOnClickListener(this.menuClickListener);
    }
  }

  /**
   * True while any bit set by a setter or by M is still waiting for H.
   */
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
   * Overwrites rather than ORs, dropping pending document or listener bits; bit 4 alone still
   * makes H refresh every view and listener.
   */
  @Override
  public final void M() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    P();
  }

  /**
   * Id 28 sets the document and id 11 the listener; other ids return false. A value of the wrong
   * type throws ClassCastException at the cast.
   */
  @Override
  public final boolean S(int variableId, Object variable) {
    if (28 == variableId) {
      setDocument((AeroDocument) variable);
    } else {
      if (11 != variableId) {
        return false;
      }
      setListener((BulkShareController) variable);
    }
    return true;
  }

  @Override
  public final void setListener(BulkShareController listener) {
    this.listener = listener;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    w();
    P();
  }

  @Override
  public final void setDocument(AeroDocument document) {
    this.document = document;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    w();
    P();
  }

  /**
   * Source 1, the card, opens the document, and source 2, the menu icon, shares it. With no
   * listener nothing happens, while a null document is still passed on.
   */
  @Override
  public final void onItemClick(View view, int sourceId) {
    if (sourceId != 1) {
      if (sourceId == 2) {
        AeroDocument document = this.document;
        BulkShareController listener = this.listener;
        if (listener != null) {
          listener.shareDocument(document);
        }
      }
    } else {
      AeroDocument document = this.document;
      BulkShareController listener = this.listener;
      if (listener != null) {
        listener.openDocument(document);
      }
    }
  }
}

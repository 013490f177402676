/*
 * Shows a SecretAccount as a row with a circular image, a title and a URL line. setLink stores the
 * value and marks bit 1, and M marks bit 2. H applies the image, title and URL whenever either bit
 * is pending, and hides the URL line unless the URL is present and non-empty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.SecretAccount;
import app.ui.adapters.BindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

public class LinkPreviewBinding extends androidx.databinding.e_2 {

  public static final int DEFAULT_VALUE;

  // views
  public final LinearLayout root;

  public final CircleImageView image;

  public final TextView titleView;

  public final TextView urlView;

  // variables
  public SecretAccount link;

  public long dirtyFlags;

  static {
    DEFAULT_VALUE = 0;
  }

  public LinkPreviewBinding(View view) {
    super(0, view, null);
    Object[] boundViews = androidx.databinding.e_2.O(view, 4, null);
    LinearLayout layout = (LinearLayout) boundViews[0];
    this.root = layout;
    // Set to -1 here, then overwritten with 2 by the call to M at the end of the constructor.
    this.dirtyFlags = -1L;
    this.root.setTag(null);
    this.image = (CircleImageView) boundViews[1];
    this.image.setTag(null);
    this.titleView = (TextView) boundViews[2];
    this.titleView.setTag(null);
    this.urlView = (TextView) boundViews[3];
    this.urlView.setTag(null);
    R(view);
    M();
  }

  @Override
  public final void H() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SecretAccount link = this.link;
    long linkChanged = flags & 3L;
    String url = null;
    int urlVisibility = 0;
    String imageUrl;
    String title;
    int hasUrl;
    if (linkChanged != 0L) {
      if (link != null) {
        title = link.getTitle();
        imageUrl = link.getImage();
        url = link.getUrl();
      } else {
        title = null;
        imageUrl = null;
      }
      // A null link leaves url null, so hasUrl is 0 then as well. Bits 8 and 4 exist only in the
      // local copy.
      if (url != null) {
        hasUrl = 1;
      } else {
        hasUrl = 0;
      }
      if (linkChanged != 0L) {
        if (hasUrl != 0) {
          flags |= 8L;
        } else {
          flags |= 4L;
        }
      }
    } else {
      title = null;
      imageUrl = null;
      hasUrl = 0;
    }
    boolean showUrl;
    if ((flags & 8L) != 0L) {
      // Example: url "" gives hasUrl 1 and bit 8, but isEmpty makes showUrl false and the URL view
      // GONE. A non-empty url makes showUrl true and the visibility 0.
      showUrl = !(url != null ? url.isEmpty() : false);
    } else {
      showUrl = false;
    }
    long urlChanged = flags & 3L;
    if (urlChanged != 0L) {
      if (hasUrl == 0) {
        showUrl = false;
      }
      if (urlChanged != 0L) {
        flags |= showUrl ? 32L : 16L;
      }
      if (!showUrl) {
        urlVisibility = 8;
      }
    }
    // Title and URL text are written even when the URL line is hidden.
    if ((flags & 3L) != 0L) {
      com.bumptech.glide.c_2.M(this.image, imageUrl);
      BindingAdapters.setText(this.titleView, title);
      BindingAdapters.setText(this.urlView, url);
      this.urlView.setVisibility(urlVisibility);
    }
  }

  @Override
  public final boolean K() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void M() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    P();
  }

  /**
   * Only id 42 is accepted; any other id returns false without touching the binding.
   */
  @Override
  public final boolean S(int variableId, Object variable) {
    boolean handled;
    if (42 == variableId) {
      setLink((SecretAccount) variable);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  public final void setLink(SecretAccount link) {
    this.link = link;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    w();
    P();
  }
}

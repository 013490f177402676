/*
 * Abstract base for document rows that holds the date, menu icon, thumbnail, sync icon, title and
 * type icon views, plus the document and BulkShareController variables. DocumentCardBinding2
 * passes these views from its bound-view array and implements both setters, which store the value
 * and mark a pending update for its H pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.AeroDocument;
import app.share.BulkShareController;

public abstract class DocumentItemBaseBinding extends androidx.databinding.e_2 {

  // views
  public final TextView docDate;

  public final ImageView menuIcon;

  public final ImageView thumbnail;

  public final ImageView syncIcon;

  public final TextView textTitle;

  public final ImageView typeIcon;

  // variables
  public AeroDocument document;

  public BulkShareController listener;

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public DocumentItemBaseBinding(View view, TextView docDate, ImageView menuIcon, ImageView thumbnail,
      ImageView syncIcon, TextView textTitle, ImageView typeIcon) {
    super(0, view, null);
    this.docDate = docDate;
    this.menuIcon = menuIcon;
    this.thumbnail = thumbnail;
    this.syncIcon = syncIcon;
    this.textTitle = textTitle;
    this.typeIcon = typeIcon;
  }

  public abstract void setListener(BulkShareController listener);

  public abstract void setDocument(AeroDocument document);
}

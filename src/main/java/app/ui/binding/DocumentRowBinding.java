/*
 * Abstract row binding that holds name, date and size text views for a root view, plus an
 * AuditEvent kept in sortOption that subclasses set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.model.storage.AuditEvent;

public abstract class DocumentRowBinding extends e_2 {
  public AuditEvent sortOption;
  
  public final TextView name;
  
  public final TextView date;
  
  public final TextView sizeTV;
  
  public static final int DEFAULT_TEXT_COLOR = 0;
  
  public DocumentRowBinding(View paramView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(0, paramView, null);
    this.name = paramTextView1;
    this.date = paramTextView2;
    this.sizeTV = paramTextView3;
  }
  
  /**
   * No body here, so how the AuditEvent reaches the three text views is up to each subclass.
   */
  public abstract void setSortOption(AuditEvent paramAuditEvent);
}

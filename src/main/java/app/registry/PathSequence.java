/*
 * Holds a list of ListContent entries and applies each visible one as a trim to an android Path
 * through ConfirmDialog.applyTrim.
 */
package app.registry;

import app.content.ListContent;
import app.paths.ConfirmDialog;
import app.support.SharedState;

import android.graphics.Path;

import java.util.ArrayList;

public final class PathSequence {
  public final ArrayList entries;

  public PathSequence(int mode) {
    // Mode 1 presizes the list to 20; every other mode starts empty with default capacity.
    switch (mode) {
      case 1:
        this.entries = new ArrayList(20);
        break;
      case 2:
        this.entries = new ArrayList();
        break;
      default:
        this.entries = new ArrayList();
    }
  }

  // Entries are applied from the last one to the first one.
  public final void drawTo(Path path) {
    ArrayList entries = this.entries;
    for (int index = entries.size() - 1; index >= 0; index--) {
      // Each element must be a ListContent or the cast throws.
      ListContent entry = (ListContent) entries.get(index);
      SharedState sharedState = ConfirmDialog.shared;
      // Null and hidden entries are skipped.
      if (entry != null && !entry.hidden) {
        // Start and end are percentages scaled to 0–1, and offset is degrees scaled to turns. For
        // example, 25, 75 and 90 become 0.25, 0.75 and 0.25.
        ConfirmDialog.applyTrim(
                path,
                entry.start.floatValue() / 100.0f,
                entry.end.floatValue() / 100.0f,
                entry.offset.floatValue() / 360.0f);
      }
    }
  }
}

package app.documents;

import android.graphics.Rect;

import java.util.List;

import app.async.TagInsertionAdapter;
import app.data.DataSource;

/** Loads documents as futures (a page of them, or from a source) and tracks the bounds and level it is shown at. */
public interface DocumentLoadCallback {
    TagInsertionAdapter createFutureList(int offset, int count, List data);

    TagInsertionAdapter createFuture(DataSource dataSource);

    Rect getBounds();

    void onLevel(int requestedLevel);

    void onReset();
}

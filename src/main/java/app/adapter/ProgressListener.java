package app.adapter;

import model.Category;

public interface ProgressListener {
    /**
     * Called with a Category each time progress is reported; it may run repeatedly.
     */
    void onProgress(Category progress);
}

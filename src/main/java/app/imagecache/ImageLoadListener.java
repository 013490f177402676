/*
 * Callback for reporting the start, progress and finish of an image load.
 */
package app.imagecache;

public interface ImageLoadListener {
    void onProgress(int progress);
    void onStart();
    void onFinish();
}

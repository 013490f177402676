/*
 * Single-method callback that receives an AeroCategory value as its progress argument.
 */
package app.adapter;

import app.model.AeroCategory;

public interface ProgressListener {
    void onProgress(AeroCategory progress);
}

/*
 * Wraps the given view; the binding field stays null until a caller sets it.
 */
package app.adapter;

import app.ui.binding.ImageViewerBinding;

import android.view.View;

public final class ListViewHolder extends j1.m0 {

    public ImageViewerBinding binding;

    public ListViewHolder(View view) {
        super(view);
    }
}

/*
 * Wraps a given view; the constructor leaves the binding field null, so a caller assigns it
 * separately.
 */
package app.adapter;

import app.ui.binding.ImageViewerBindingImpl;

import android.view.View;

/**
 * Simple ViewHolder using direct ImageViewerBindingImpl.
 */
public final class SwitchViewHolder extends j1.m0 {

    public ImageViewerBindingImpl binding;

    public SwitchViewHolder(View view) {
        super(view);
    }
}

/*
 * Wraps the given view; its mutable binding field stays null until a caller assigns it.
 */
package app.adapter;

import app.ui.binding.CloudDocItemBinding;

import android.view.View;

public final class PreviewViewHolder extends j1.m0 {

    public CloudDocItemBinding binding;

    public PreviewViewHolder(View view) {
        super(view);
    }
}

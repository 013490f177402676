/*
 * Wraps the given view; the DocumentRowBinding field stays null until a caller assigns it.
 */
package app.adapter;

import app.ui.binding.DocumentRowBinding;

import android.view.View;

/**
 * ViewHolder backed by DocumentRowBinding.
 */
public final class TextViewHolder extends j1.m0 {

    public DocumentRowBinding binding;

    public TextViewHolder(View view) {
        super(view);
    }
}

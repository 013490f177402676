/*
 * Wraps the given view; the binding field stays null until a caller sets it.
 */
package app.adapter;

import app.ui.binding.PageItemBinding;

import android.view.View;

public final class InputViewHolder extends j1.m0 {

    public PageItemBinding binding;

    public InputViewHolder(View view) {
        super(view);
    }
}

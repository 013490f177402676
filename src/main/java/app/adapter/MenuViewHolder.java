/*
 * Wraps the given view; its mutable binding field stays null until a caller assigns it.
 */
package app.adapter;

import app.ui.binding.SingleFieldBaseBinding;

import android.view.View;

public final class MenuViewHolder extends j1.m0 {

    public SingleFieldBaseBinding binding;

    public MenuViewHolder(View view) {
        super(view);
    }
}

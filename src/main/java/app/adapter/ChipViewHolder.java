/*
 * Wraps a given view; the constructor sets neither binding field, so both stay null until a caller
 * assigns them, and either may be replaced later.
 */
package app.adapter;

import app.ui.binding.DocumentItemBinding;
import app.ui.binding.ItemDetailBindingBase;

import android.view.View;

/**
 * Dual ViewHolder:
 * ItemDetailBindingBase → primary binding
 * DocumentItemBinding → secondary binding
 */
public final class ChipViewHolder extends j1.m0 {

    public ItemDetailBindingBase binding;
    public DocumentItemBinding secondaryBinding;

    public ChipViewHolder(View view) {
        super(view);
    }
}

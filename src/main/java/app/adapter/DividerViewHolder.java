/*
 * Keeps a final ListItemBinding and hands the view from its getRoot() to the superclass
 * constructor.
 */
package app.adapter;

import app.ui.binding.ListItemBinding;

public final class DividerViewHolder extends j1.m0 {

    public final ListItemBinding binding;

    public DividerViewHolder(ListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

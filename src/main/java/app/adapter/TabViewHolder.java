/*
 * Keeps a final ListItemEditBaseBinding and hands the view from its getRoot() to the superclass
 * constructor.
 */
package app.adapter;

import app.ui.binding.ListItemEditBaseBinding;

public final class TabViewHolder extends j1.m0 {

    public final ListItemEditBaseBinding binding;

    public TabViewHolder(ListItemEditBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

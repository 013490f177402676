/*
 * Stores a final ItemBindingBase and passes the view returned by its getRoot() to the superclass.
 */
package app.adapter;

import app.ui.binding.ItemBindingBase;

public final class FooterViewHolder extends j1.m0 {

    public final ItemBindingBase binding;

    public FooterViewHolder(ItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

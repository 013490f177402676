/*
 * Stores a final RelativeDateBinding and passes the view returned by its getRoot() to the
 * superclass constructor.
 */
package app.adapter;

import app.ui.binding.RelativeDateBinding;

public final class HeaderViewHolder extends j1.m0 {

    public final RelativeDateBinding binding;

    public HeaderViewHolder(RelativeDateBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

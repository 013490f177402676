/*
 * Stores a final EmptyStateBinding and passes the view returned by its getRoot() to the
 * superclass.
 */
package app.adapter;

import app.ui.binding.EmptyStateBinding;

public final class SearchViewHolder extends j1.m0 {

    public final EmptyStateBinding binding;

    public SearchViewHolder(EmptyStateBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

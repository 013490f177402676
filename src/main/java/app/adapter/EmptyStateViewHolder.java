/*
 * Stores a final SharedFileItemBinding and passes the view returned by its getRoot() to the
 * superclass constructor.
 */
package app.adapter;

import app.ui.binding.SharedFileItemBinding;

public final class EmptyStateViewHolder extends j1.m0 {

    public final SharedFileItemBinding binding;

    public EmptyStateViewHolder(SharedFileItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

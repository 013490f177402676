/*
 * Stores a final TagItemBinding and passes the view returned by its getRoot() to the superclass.
 */
package app.adapter;

import app.ui.binding.TagItemBinding;

public final class KeyValueViewHolder extends j1.m0 {

    public final TagItemBinding binding;

    public KeyValueViewHolder(TagItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

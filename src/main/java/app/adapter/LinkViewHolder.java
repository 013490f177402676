/*
 * Keeps a final SelectionRowBinding and hands its getRoot() view to the superclass constructor.
 */
package app.adapter;

import app.ui.binding.SelectionRowBinding;

public final class LinkViewHolder extends j1.m0 {

    public final SelectionRowBinding binding;

    public LinkViewHolder(SelectionRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

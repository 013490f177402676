/*
 * Keeps a final TagCardBinding and hands the view from its getRoot() to the superclass.
 */
package app.adapter;

import app.ui.binding.TagCardBinding;

public final class GridItemViewHolder extends j1.m0 {

    public final TagCardBinding binding;

    public GridItemViewHolder(TagCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

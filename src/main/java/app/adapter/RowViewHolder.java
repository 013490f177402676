/*
 * Keeps a final TitleBadgeBinding and hands its getRoot() view to the superclass constructor.
 */
package app.adapter;

import app.ui.binding.TitleBadgeBinding;

public final class RowViewHolder extends j1.m0 {

    public final TitleBadgeBinding binding;

    public RowViewHolder(TitleBadgeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

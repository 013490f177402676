/*
 * Keeps a final TitleBinding and hands its getRoot() view to the superclass constructor.
 */
package app.adapter;

import app.ui.binding.TitleBinding;

public final class IconViewHolder extends j1.m0 {

    public final TitleBinding binding;

    public IconViewHolder(TitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

/*
 * Stores a final FaqItemBinding and passes the view returned by its getRoot() to the superclass.
 */
package app.adapter;

import app.ui.binding.FaqItemBinding;

public final class BannerViewHolder extends j1.m0 {

    public final FaqItemBinding binding;

    public BannerViewHolder(FaqItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

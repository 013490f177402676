/*
 * Keeps a final PageThumbBinding and hands the view from its getRoot() to the superclass.
 */
package app.adapter;

import app.ui.binding.PageThumbBinding;

public final class JobViewHolder extends j1.m0 {

    public final PageThumbBinding binding;

    public JobViewHolder(PageThumbBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

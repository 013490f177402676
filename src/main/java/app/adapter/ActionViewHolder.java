/*
 * Keeps a final ProductButtonBinding and hands the view from its getRoot() to the superclass
 * constructor.
 */
package app.adapter;

import app.ui.binding.ProductButtonBinding;

public final class ActionViewHolder extends j1.m0 {

    public final ProductButtonBinding binding;

    public ActionViewHolder(ProductButtonBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

/*
 * Keeps a final CategoryCardBinding2 and hands the view from its getRoot() to the superclass
 * constructor.
 */
package app.adapter;

import app.ui.binding.CategoryCardBinding2;

public final class ErrorViewHolder extends j1.m0 {

    public final CategoryCardBinding2 binding;

    public ErrorViewHolder(CategoryCardBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

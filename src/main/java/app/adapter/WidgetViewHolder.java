/*
 * Keeps a final SecretItemBinding2 and hands the view from its getRoot() to the superclass.
 */
package app.adapter;

import app.ui.binding.SecretItemBinding2;

public final class WidgetViewHolder extends j1.m0 {

    public final SecretItemBinding2 binding;

    public WidgetViewHolder(SecretItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

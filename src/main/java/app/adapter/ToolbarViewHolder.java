/*
 * Passes the binding's root field to the superclass and keeps the CardBindingBase final.
 */
package app.adapter;

import app.ui.binding.CardBindingBase;

public final class ToolbarViewHolder extends j1.m0 {

    public final CardBindingBase binding;

    public ToolbarViewHolder(CardBindingBase binding) {
        super(binding.root);
        this.binding = binding;
    }
}

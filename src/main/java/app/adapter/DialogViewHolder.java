/*
 * Passes the binding's root field, not a getRoot() call, to the superclass, and keeps the
 * FieldBinding final.
 */
package app.adapter;

import app.ui.binding.FieldBinding;

public final class DialogViewHolder extends j1.m0 {

    public final FieldBinding binding;

    public DialogViewHolder(FieldBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

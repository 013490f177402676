/*
 * Keeps a final CustomFieldBinding and hands the view from its getRoot() to the superclass.
 */
package app.adapter;

import app.ui.binding.CustomFieldBinding;

public final class SectionViewHolder extends j1.m0 {

    public final CustomFieldBinding binding;

    public SectionViewHolder(CustomFieldBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

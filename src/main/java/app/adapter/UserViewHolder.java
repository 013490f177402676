/*
 * Stores a final ListItemEditWithCheckBinding and passes the view returned by its getRoot() to the
 * superclass constructor.
 */
package app.adapter;

import app.ui.binding.ListItemEditWithCheckBinding;

public final class UserViewHolder extends j1.m0 {

    public final ListItemEditWithCheckBinding binding;

    public UserViewHolder(ListItemEditWithCheckBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

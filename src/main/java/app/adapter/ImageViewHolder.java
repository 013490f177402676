/*
 * Stores a final ScanPageItemBinding and passes the view returned by its getRoot() to the
 * superclass.
 */
package app.adapter;

import app.ui.binding.ScanPageItemBinding;

public final class ImageViewHolder extends j1.m0{

    public final ScanPageItemBinding binding;

    public ImageViewHolder(ScanPageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

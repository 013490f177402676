package app.adapter;

import app.ui.binding.DocumentItemBaseBinding;
import app.ui.binding.ItemRowBaseBinding;

import android.view.View;

/**
 * Dual-binding ViewHolder that combines:
 * DocumentItemBaseBinding → primary layout
 * ItemRowBaseBinding → secondary layout
 */
public final class GalleryViewHolder extends j1.m0 {

    /**
     * Both layouts stay null until assigned after construction; check each one before use.
     */
    public DocumentItemBaseBinding binding;
    public ItemRowBaseBinding secondaryBinding;

    public GalleryViewHolder(View view) {
        super(view);
    }
}

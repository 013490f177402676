package app.adapter;

import app.ui.binding.ColorPickerItemBinding;

/** ViewHolder that also keeps a reference to its owning adapter. */
public final class ContainerViewHolder extends j1.m0 {

    public final MultiTypeAdapter2 parentHolder;
    public final ColorPickerItemBinding binding;

    /**
     * Both references are final and fixed here; the binding's root becomes the item view.
     */
    public ContainerViewHolder(MultiTypeAdapter2 parentHolder, ColorPickerItemBinding binding) {
        super(binding.getRoot());
        this.parentHolder = parentHolder;
        this.binding = binding;
    }
}

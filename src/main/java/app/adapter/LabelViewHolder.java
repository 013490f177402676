/*
 * Wraps a given view; binding and secondaryBinding are mutable and stay null until assigned, since
 * the constructor sets neither.
 */
package app.adapter;

import app.ui.binding.CategoryCardBinding;
import app.ui.binding.CategoryCardBindingImpl;

import android.view.View;

public final class LabelViewHolder extends j1.m0 {

    public CategoryCardBindingImpl binding;
    public CategoryCardBinding secondaryBinding;

    public LabelViewHolder(View view) {
        super(view);
    }
}

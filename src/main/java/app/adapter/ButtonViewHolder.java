/*
 * Wraps a given view and exposes two public binding fields that stay null until a caller assigns
 * them.
 */
package app.adapter;

import app.ui.binding.ItemBaseBinding;
import app.ui.binding.ProfileHeaderBinding;

import android.view.View;

public final class ButtonViewHolder extends j1.m0 {

    public ProfileHeaderBinding secondaryBinding;
    public ItemBaseBinding binding;

    public ButtonViewHolder(View view) {
        super(view);
    }
}

/*
 * Wraps the given view; its mutable binding field stays null until a caller assigns it.
 */
package app.adapter;

import app.ui.binding.UserProfileBaseBinding;

import android.view.View;

public final class GroupViewHolder extends j1.m0 {

    public UserProfileBaseBinding binding;

    public GroupViewHolder(View view) {
        super(view);
    }
}

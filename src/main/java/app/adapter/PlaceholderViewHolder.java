package app.adapter;

import android.view.View;

/** View holder without a binding; it only wraps the given view. */
public final class PlaceholderViewHolder extends j1.m0 {

    /**
     * No binding is stored; callers work directly with the wrapped view.
     */
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}

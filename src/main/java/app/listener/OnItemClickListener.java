package app.listener;

import android.view.View;

/**
 * Receives the clicks a binding's ClickListener forwards, with the id of the clicked view's slot.
 * The Java bindings implement onItemClick and the Kotlin ones onClick; each hands on to the other.
 */
public interface OnItemClickListener {
    default void onItemClick(View view, int sourceId) {
        onClick(view, sourceId);
    }

    default void onClick(View view, int sourceId) {
        onItemClick(view, sourceId);
    }
}

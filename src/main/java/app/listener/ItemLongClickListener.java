package app.listener;

import android.view.View;

/** Receives the long clicks a binding's LongClickHandler forwards. */
public interface ItemLongClickListener {
    /** The Java bindings implement onItemLongClick and the Kotlin ones onLongClick; each hands on to the other. */
    default boolean onItemLongClick(View view) {
        return onLongClick(view);
    }

    default boolean onLongClick(View view) {
        return onItemLongClick(view);
    }
}

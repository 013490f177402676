package app.listener;

import android.view.View;

/** Receives the long clicks a binding's LongClickHandler forwards. */
public interface ItemLongClickListener {
    boolean onItemLongClick(View view);
}

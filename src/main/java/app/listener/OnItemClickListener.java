package app.listener;

import android.view.View;

/** Receives the clicks a binding's ClickListener forwards, with the id of the clicked view's slot. */
public interface OnItemClickListener {
    void onItemClick(View view, int sourceId);
}

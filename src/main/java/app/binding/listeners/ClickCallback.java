package app.binding.listeners;

import android.view.View;

/** Receives the clicks a binding's ClickListener forwards, with the id of the clicked view's slot. */
public interface ClickCallback {
    void onCallbackClick(View view, int sourceId);
}

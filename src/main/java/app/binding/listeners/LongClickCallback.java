package app.binding.listeners;

import android.view.View;

/** Receives the long clicks a binding's LongClickHandler forwards. */
public interface LongClickCallback {
    boolean onCallbackLongClick(View view);
}

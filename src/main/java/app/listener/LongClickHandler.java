package app.listener;

import android.view.View;

/** A binding's long-click callback: hands each long click on to the binding. */
public class LongClickHandler implements View.OnLongClickListener {
    public final ItemLongClickListener listener;

    public LongClickHandler(ItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener.onItemLongClick(view);
    }
}

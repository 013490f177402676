package app.adapter;

import app.ui.binding.NoteCardBinding;
import app.ui.binding.NoteTextCardBinding;

import android.view.View;

/** ViewHolder holding two binding references, set after construction. */
public final class CardViewHolder extends j1.m0 {

    /**
     * Both bindings stay null until assigned after construction; check before use.
     */
    public NoteTextCardBinding listBinding;
    public NoteCardBinding gridBinding;

    public CardViewHolder(View view) {
        super(view);
    }
}

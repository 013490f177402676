/*
 * Turns the first row of a note query into a Note, passing the listContent and textContent strings
 * through Converters and reading locked as a boolean.
 */
package data;

import android.database.Cursor;

import app.converters.Converters;
import app.model.Note;
import app.binding.addpage.SelectedColorUpdater;

import java.util.concurrent.Callable;

/**
 * Reads the first Note row of query, or null when there is none. Kind 2 backs a live query and
 * releases the query in finalize(); any other kind releases it at the end of call().
 */
public final class NoteQueryCallable implements Callable<Note> {
    public final int kind;
    public final SelectedColorUpdater dao;
    public final k1.u_2 query;

    public NoteQueryCallable(SelectedColorUpdater dao, k1.u_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Note call() {
        // The cursor comes from the dao's database and the query; whatever happens while reading,
        // the finally block closes it.
        Cursor cursor = G7.d_2.I((k1.q_2) this.dao.database, this.query, false);
        try {
            Note note = null;
            // An empty result leaves moveToFirst false, so the method returns null instead of
            // failing.
            if (cursor.moveToFirst()) {
                // Nullable TEXT columns are tested with isNull before they are read; locked is an
                // INTEGER column, so any non-zero value such as 1 gives true and 0 gives false.
                note = new Note(cursor.getInt(G.f_2.l("noteId", cursor)),
                        cursor.isNull(G.f_2.l("title", cursor)) ? null : cursor.getString(G.f_2.l("title", cursor)),
                        Converters.toListContent(cursor.isNull(G.f_2.l("listContent", cursor)) ? null : cursor.getString(G.f_2.l("listContent", cursor))),
                        Converters.toTextContent(cursor.isNull(G.f_2.l("textContent", cursor)) ? null : cursor.getString(G.f_2.l("textContent", cursor))),
                        cursor.getInt(G.f_2.l("type", cursor)),
                        cursor.getInt(G.f_2.l("syncStatus", cursor)),
                        cursor.getLong(G.f_2.l("created", cursor)),
                        cursor.getLong(G.f_2.l("updated", cursor)),
                        cursor.isNull(G.f_2.l("filePath", cursor)) ? null : cursor.getString(G.f_2.l("filePath", cursor)),
                        cursor.getInt(G.f_2.l("locked", cursor)) != 0);
            }
            return note;
        } finally {
            cursor.close();
            // The cursor is closed first on every path; kind 2 leaves the query unreleased here,
            // so a call() of that kind does not end the query.
            if (this.kind != 2) {
                this.query.release();
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        if (this.kind == 2) {
            this.query.release();
            return;
        }
        super.finalize();
    }
}

/*
 * Performs one write for a Note on the MatrixPointPair's database, in the same shape as the
 * account writes. It calls c() before the write, o() only after a write that returns normally, and
 * j() in a finally block. Kind 0 inserts through addClickListener and returns the Long it
 * produces. Kind 1 calls delete on updateDao and any other kind calls delete on faqHolder; both
 * delete branches return P5.j_2.a.
 */
package app.binding.addpage;

import app.model.Note;

import java.util.concurrent.Callable;

public final class NoteTransaction implements Callable {
    public final int kind;
    public final Note note;
    /**
     * Supplies the database and all three write targets; each branch reads only the target it
     * needs.
     */
    public final MatrixPointPair dao;

    public NoteTransaction(MatrixPointPair matrixPointPair, Note note, int i) {
        this.kind = i;
        this.dao = matrixPointPair;
        this.note = note;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                MatrixPointPair matrixPointPair = this.dao;
                k1.q_2 roomDatabase = (k1.q_2) matrixPointPair.database;
                roomDatabase.c();
                try {
                    Long lInsert = ((AddClickListener) matrixPointPair.addClickListener).insert(this.note);
                    roomDatabase.o();
                    // The Long is returned only after o(); if insert throws, the exception leaves
                    // through the finally block and no value is returned.
                    return lInsert;
                } finally {
                    roomDatabase.j();
                }
            case 1:
                MatrixPointPair matrixPointPair2 = this.dao;
                k1.q_2 roomDatabase2 = (k1.q_2) matrixPointPair2.database;
                roomDatabase2.c();
                try {
                    ((UpdateDao) matrixPointPair2.updateDao).delete(this.note);
                    roomDatabase2.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase2.j();
                }
            default:
                MatrixPointPair matrixPointPair3 = this.dao;
                k1.q_2 roomDatabase3 = (k1.q_2) matrixPointPair3.database;
                roomDatabase3.c();
                try {
                    ((FaqHolder) matrixPointPair3.faqHolder).delete(this.note);
                    roomDatabase3.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase3.j();
                }
        }
    }
}

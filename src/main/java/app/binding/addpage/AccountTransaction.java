/*
 * Performs one write for a Secret on the CategoryPopupMenu's database, choosing the operation by
 * kind. Each branch calls c() on the database and then runs the write. It calls o() only if the
 * write returned normally, and calls j() in a finally block so that j() runs even when the write
 * throws.
 */
package app.binding.addpage;

import app.model.Secret;

import java.util.concurrent.Callable;

public final class AccountTransaction implements Callable {
    /**
     * 0 inserts through addClickListener and returns the Long it gives back; 1 calls delete on
     * updateDao; any other value calls delete on faqHolder. Both delete branches return P5.j_2.a.
     */
    public final int kind;
    public final Secret secret;
    public final CategoryPopupMenu dao;

    public AccountTransaction(CategoryPopupMenu categoryPopupMenu, Secret secret, int i) {
        this.kind = i;
        this.dao = categoryPopupMenu;
        this.secret = secret;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                k1.q_2 roomDatabase = (k1.q_2) this.dao.database;
                roomDatabase.c();
                try {
                    Long lInsert = ((AddClickListener) this.dao.addClickListener).insert(this.secret);
                    // Reached only when insert did not throw, so a failed insert skips o() but
                    // still reaches j().
                    roomDatabase.o();
                    return lInsert;
                } finally {
                    roomDatabase.j();
                }
            case 1:
                k1.q_2 roomDatabase2 = (k1.q_2) this.dao.database;
                roomDatabase2.c();
                try {
                    ((UpdateDao) this.dao.updateDao).delete(this.secret);
                    roomDatabase2.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase2.j();
                }
            default:
                k1.q_2 roomDatabase3 = (k1.q_2) this.dao.database;
                roomDatabase3.c();
                try {
                    ((FaqHolder) this.dao.faqHolder).delete(this.secret);
                    roomDatabase3.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase3.j();
                }
        }
    }
}

/*
 * Runs either an insert (kind 0) or an update (any other kind) of a single AeroSecure through the
 * SecureDao's writeDao or updateDao, bracketed by c(), o() and j() on the owner's database.
 */
package app.binding.addpage;

import app.model.AeroSecure;

import java.util.concurrent.Callable;

public final class AuthRecordWriter implements Callable {
    public final int kind;
    public final SecureDao owner;
    public final AeroSecure question;

    public AuthRecordWriter(SecureDao secureDao, AeroSecure securityQuestion, int i) {
        this.kind = i;
        this.owner = secureDao;
        this.question = securityQuestion;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                k1.q_2 roomDatabase = (k1.q_2) this.owner.database;
                // c() opens the bracket, o() is reached only when the write returns normally, and
                // j() in finally runs either way, so a throwing write skips o().
                roomDatabase.c();
                try {
                    ((WriteDao) this.owner.writeDao).insert(this.question);
                    roomDatabase.o();
                    // The value returned is the fixed P5.j_2.a, not a row id or a count.
                    return P5.j_2.a;
                } finally {
                    roomDatabase.j();
                }
            default:
                k1.q_2 roomDatabase2 = (k1.q_2) this.owner.database;
                roomDatabase2.c();
                try {
                    ((UpdateDao) this.owner.updateDao).update(this.question);
                    roomDatabase2.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase2.j();
                }
        }
    }
}

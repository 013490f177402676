/*
 * Reads at most one security record from the owner's database and turns it into an AeroSecure, or
 * returns null when the cursor has no rows. The kind chosen at construction decides who releases
 * the k1.u_2 handle. Kind 0 releases it in call's finally block, so that instance is spent after
 * one call. Kind 1 leaves it open across calls and releases it only in finalize. Both branches map
 * the same nine named columns in the same way.
 */
package app.binding.addpage;

import android.database.Cursor;

import app.model.AeroSecure;

import java.util.concurrent.Callable;

public final class AuthRecordLoader implements Callable {
    /**
     * Selects the branch in call and in finalize; finalize tests only for 1, and call treats every
     * value other than 0 like 1.
     */
    public final int kind;
    public final SecureDao owner;
    public final k1.u_2 query;

    public AuthRecordLoader(SecureDao secureDao, k1.u_2 databaseHandle, int i) {
        this.kind = i;
        this.owner = secureDao;
        this.query = databaseHandle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                k1.q_2 roomDatabase = (k1.q_2) this.owner.database;
                k1.u_2 databaseHandle = this.query;
                Cursor query2 = G7.d_2.I(roomDatabase, databaseHandle, false);
                try {
                    // The nine indexes are fetched up front by column name string and reused for
                    // the single row read below.
                    int columnIndex = G.f_2.l("key", query2);
                    int columnIndex2 = G.f_2.l("hash", query2);
                    int columnIndex3 = G.f_2.l("question", query2);
                    int columnIndex4 = G.f_2.l("ansHash", query2);
                    int columnIndex5 = G.f_2.l("lastChanged", query2);
                    int columnIndex6 = G.f_2.l("lastAuthed", query2);
                    int columnIndex7 = G.f_2.l("type", query2);
                    int columnIndex8 = G.f_2.l("wrongAttemptCount", query2);
                    int columnIndex9 = G.f_2.l("wrongAttemptTime", query2);
                    Object obj = null;
                    // Only the first row is mapped and any further rows are ignored; with no rows
                    // obj stays null, and that null is what call returns.
                    if (query2.moveToFirst()) {
                        int i = query2.getInt(columnIndex);
                        // hash, question, ansHash and type are checked with isNull so that SQL
                        // NULL becomes a Java null; the int and long columns are read without that
                        // check.
                        String string = query2.isNull(columnIndex2) ? null : query2.getString(columnIndex2);
                        String string2 = query2.isNull(columnIndex3) ? null : query2.getString(columnIndex3);
                        String string3 = query2.isNull(columnIndex4) ? null : query2.getString(columnIndex4);
                        long j = query2.getLong(columnIndex5);
                        long j2 = query2.getLong(columnIndex6);
                        String type = null;
                        if (!query2.isNull(columnIndex7)) {
                            type = query2.getString(columnIndex7);
                        }
                        // The argument order follows the column list: key, hash, question,
                        // ansHash, lastChanged, lastAuthed, type, wrongAttemptCount,
                        // wrongAttemptTime.
                        obj = new AeroSecure(i, string, string2, string3, j, j2, type, query2.getInt(columnIndex8), query2.getLong(columnIndex9));
                    }
                    return obj;
                } finally {
                    query2.close();
                    databaseHandle.release();
                }
            }
            // Same mapping as kind 0, but the handle stays open here so the loader can be called
            // again; finalize releases it for kind 1.
            default: {
                Cursor query = G7.d_2.I((k1.q_2) this.owner.database, this.query, false);
                try {
                    int columnIndex10 = G.f_2.l("key", query);
                    int columnIndex11 = G.f_2.l("hash", query);
                    int columnIndex12 = G.f_2.l("question", query);
                    int columnIndex13 = G.f_2.l("ansHash", query);
                    int columnIndex14 = G.f_2.l("lastChanged", query);
                    int columnIndex15 = G.f_2.l("lastAuthed", query);
                    int columnIndex16 = G.f_2.l("type", query);
                    int columnIndex17 = G.f_2.l("wrongAttemptCount", query);
                    int columnIndex18 = G.f_2.l("wrongAttemptTime", query);
                    Object obj = null;
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndex10);
                        String string = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                        String string2 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                        String string3 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                        long j = query.getLong(columnIndex14);
                        long j2 = query.getLong(columnIndex15);
                        String type = null;
                        if (!query.isNull(columnIndex16)) {
                            type = query.getString(columnIndex16);
                        }
                        obj = new AeroSecure(i, string, string2, string3, j, j2, type, query.getInt(columnIndex17), query.getLong(columnIndex18));
                    }
                    return obj;
                } finally {
                    query.close();
                }
            }
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

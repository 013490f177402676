/*
 * Runs a prepared query against the CategoryPopupMenu's database and maps the rows to Secret
 * objects, returning either the first row or all rows depending on kind. call opens a Cursor with
 * G7.d_2.I, reads the same eight columns as the list query, and closes the cursor in a finally
 * block on every branch. Kind 0 and the default branch also call release() on the query handle in
 * that finally block, so after one call their handle has already been released. Kind 1 leaves the
 * handle held, and only finalize releases it. The constructor's kind therefore decides both the
 * shape of the result and where the handle is released.
 */
package app.binding.addpage;

import android.database.Cursor;

import app.converters.Converters;
import app.model.Secret;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AccountQuery implements Callable {
    /**
     * 0 returns one Secret or null; 1 does the same without releasing the query; any other value
     * returns a list.
     */
    public final int kind;
    /**
     * Passed to G7.d_2.I on every call; release() is called on it in the finally block of kind 0
     * and the default branch, and in finalize for kind 1.
     */
    public final k1.u_2 query;
    /**
     * Provides both the database the query runs on and the converters used for customFields.
     */
    public final CategoryPopupMenu dao;

    public AccountQuery(CategoryPopupMenu categoryPopupMenu, k1.u_2 databaseHandle, int i) {
        this.kind = i;
        this.dao = categoryPopupMenu;
        this.query = databaseHandle;
    }

    /**
     * The result type depends on kind: a Secret or null for 0 and 1, an ArrayList of Secret
     * otherwise. Exceptions thrown while reading propagate only after the finally block has run.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The third argument is false on all three branches.
                Cursor cursorQuery = G7.d_2.I((k1.q_2) this.dao.database, this.query, false);
                try {
                    // Column positions are looked up once per call, though this branch uses them
                    // for the first row only.
                    int iColumnIndex = G.f_2.l("id", cursorQuery);
                    int iColumnIndex2 = G.f_2.l("userName", cursorQuery);
                    int iColumnIndex3 = G.f_2.l("secret", cursorQuery);
                    int iColumnIndex4 = G.f_2.l("accountTitle", cursorQuery);
                    int iColumnIndex5 = G.f_2.l("accountImage", cursorQuery);
                    int iColumnIndex6 = G.f_2.l("accountUrl", cursorQuery);
                    int iColumnIndex7 = G.f_2.l("syncStatus", cursorQuery);
                    int iColumnIndex8 = G.f_2.l("customFields", cursorQuery);
                    // Stays null when moveToFirst finds no row, so an empty result returns null
                    // instead of throwing. If 3 rows match, only the first is converted and the
                    // other two are ignored.
                    Secret secret = null;
                    if (cursorQuery.moveToFirst()) {
                        int i = cursorQuery.getInt(iColumnIndex);
                        String string = cursorQuery.isNull(iColumnIndex2) ? null : cursorQuery.getString(iColumnIndex2);
                        String string2 = cursorQuery.isNull(iColumnIndex3) ? null : cursorQuery.getString(iColumnIndex3);
                        String string3 = cursorQuery.isNull(iColumnIndex4) ? null : cursorQuery.getString(iColumnIndex4);
                        String string4 = cursorQuery.isNull(iColumnIndex5) ? null : cursorQuery.getString(iColumnIndex5);
                        String string5 = cursorQuery.isNull(iColumnIndex6) ? null : cursorQuery.getString(iColumnIndex6);
                        int i2 = cursorQuery.getInt(iColumnIndex7);
                        String string6 = cursorQuery.isNull(iColumnIndex8) ? null : cursorQuery.getString(iColumnIndex8);
                        Converters converters = (Converters) this.dao.converters;
                        // getClass() throws NullPointerException if converters is null, before the
                        // static toCustomFields call.
                        converters.getClass();
                        secret = new Secret(i, string, string2, string3, string4, string5, i2, Converters.toCustomFields(string6));
                    }
                    return secret;
                } finally {
                    cursorQuery.close();
                    this.query.release();
                }
            case 1:
                // The query is released in finalize(), not here.
                Cursor cursorQuery2 = G7.d_2.I((k1.q_2) this.dao.database, this.query, false);
                try {
                    int iColumnIndex9 = G.f_2.l("id", cursorQuery2);
                    int iColumnIndex10 = G.f_2.l("userName", cursorQuery2);
                    int iColumnIndex11 = G.f_2.l("secret", cursorQuery2);
                    int iColumnIndex12 = G.f_2.l("accountTitle", cursorQuery2);
                    int iColumnIndex13 = G.f_2.l("accountImage", cursorQuery2);
                    int iColumnIndex14 = G.f_2.l("accountUrl", cursorQuery2);
                    int iColumnIndex15 = G.f_2.l("syncStatus", cursorQuery2);
                    int iColumnIndex16 = G.f_2.l("customFields", cursorQuery2);
                    Secret secret2 = null;
                    // Same single-row read as kind 0; the only difference lies in the finally
                    // block below.
                    if (cursorQuery2.moveToFirst()) {
                        int i3 = cursorQuery2.getInt(iColumnIndex9);
                        String string7 = cursorQuery2.isNull(iColumnIndex10) ? null : cursorQuery2.getString(iColumnIndex10);
                        String string8 = cursorQuery2.isNull(iColumnIndex11) ? null : cursorQuery2.getString(iColumnIndex11);
                        String string9 = cursorQuery2.isNull(iColumnIndex12) ? null : cursorQuery2.getString(iColumnIndex12);
                        String string10 = cursorQuery2.isNull(iColumnIndex13) ? null : cursorQuery2.getString(iColumnIndex13);
                        String string11 = cursorQuery2.isNull(iColumnIndex14) ? null : cursorQuery2.getString(iColumnIndex14);
                        int i4 = cursorQuery2.getInt(iColumnIndex15);
                        String string12 = cursorQuery2.isNull(iColumnIndex16) ? null : cursorQuery2.getString(iColumnIndex16);
                        Converters converters2 = (Converters) this.dao.converters;
                        converters2.getClass();
                        secret2 = new Secret(i3, string7, string8, string9, string10, string11, i4, Converters.toCustomFields(string12));
                    }
                    return secret2;
                } finally {
                    cursorQuery2.close();
                }
            default:
                Cursor cursorQuery3 = G7.d_2.I((k1.q_2) this.dao.database, this.query, false);
                try {
                    int iColumnIndex17 = G.f_2.l("id", cursorQuery3);
                    int iColumnIndex18 = G.f_2.l("userName", cursorQuery3);
                    int iColumnIndex19 = G.f_2.l("secret", cursorQuery3);
                    int iColumnIndex20 = G.f_2.l("accountTitle", cursorQuery3);
                    int iColumnIndex21 = G.f_2.l("accountImage", cursorQuery3);
                    int iColumnIndex22 = G.f_2.l("accountUrl", cursorQuery3);
                    int iColumnIndex23 = G.f_2.l("syncStatus", cursorQuery3);
                    int iColumnIndex24 = G.f_2.l("customFields", cursorQuery3);
                    // Sized to the row count, e.g. 5 rows reserves 5 slots; moveToNext on a
                    // freshly opened cursor visits every row once.
                    ArrayList arrayList = new ArrayList(cursorQuery3.getCount());
                    while (cursorQuery3.moveToNext()) {
                        int i5 = cursorQuery3.getInt(iColumnIndex17);
                        String string13 = cursorQuery3.isNull(iColumnIndex18) ? null : cursorQuery3.getString(iColumnIndex18);
                        String string14 = cursorQuery3.isNull(iColumnIndex19) ? null : cursorQuery3.getString(iColumnIndex19);
                        String string15 = cursorQuery3.isNull(iColumnIndex20) ? null : cursorQuery3.getString(iColumnIndex20);
                        String string16 = cursorQuery3.isNull(iColumnIndex21) ? null : cursorQuery3.getString(iColumnIndex21);
                        String string17 = cursorQuery3.isNull(iColumnIndex22) ? null : cursorQuery3.getString(iColumnIndex22);
                        int i6 = cursorQuery3.getInt(iColumnIndex23);
                        String string18 = cursorQuery3.isNull(iColumnIndex24) ? null : cursorQuery3.getString(iColumnIndex24);
                        Converters converters3 = (Converters) this.dao.converters;
                        converters3.getClass();
                        arrayList.add(new Secret(i5, string13, string14, string15, string16, string17, i6, Converters.toCustomFields(string18)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery3.close();
                    this.query.release();
                }
        }
    }

    /**
     * For kind 1, releases the query and returns without calling super.finalize. Every other kind
     * only calls super.finalize and does not touch the query here, because its call already
     * released it.
     */
    @Override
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

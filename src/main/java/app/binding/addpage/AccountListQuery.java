/*
 * Turns each row of a cursor into a Secret and returns them as a list. A query whose columns
 * include id, userName, secret, accountTitle, accountImage, accountUrl, syncStatus and
 * customFields yields one Secret per row. The constructor passes the handle, the database and the
 * string array to m1.d_2. It keeps the kind and the CategoryPopupMenu, whose converters field
 * decodes customFields. Both kind branches of b read the same columns in the same way, so the kind
 * passed in does not change the result.
 */
package app.binding.addpage;

import android.database.Cursor;

import app.converters.Converters;
import app.model.Secret;

import java.util.ArrayList;

public final class AccountListQuery extends m1.d_2 {
    /**
     * Selects the switch branch in b; 0 and every other value produce the same list.
     */
    public final int kind;
    /**
     * Supplies the converters field used for customFields; b casts it to Converters once per row.
     */
    public final CategoryPopupMenu dao;

    public AccountListQuery(CategoryPopupMenu categoryPopupMenu, k1.u_2 databaseHandle, k1.q_2 roomDatabase, String[] strArr, int i) {
        super(databaseHandle, roomDatabase, strArr);
        this.kind = i;
        this.dao = categoryPopupMenu;
    }

    /**
     * Reads from the cursor's current position onward with moveToNext, so the cursor must sit
     * before its first row for every row to be included; an empty cursor gives an empty list.
     */
    @Override
    public final ArrayList b(Cursor cursor) {
        switch (this.kind) {
            case 0:
                // The G.f_2.l results are computed once per call, before the loop, and reused as
                // the column positions for every row's getInt and getString calls.
                int iColumnIndex = G.f_2.l("id", cursor);
                int iColumnIndex2 = G.f_2.l("userName", cursor);
                int iColumnIndex3 = G.f_2.l("secret", cursor);
                int iColumnIndex4 = G.f_2.l("accountTitle", cursor);
                int iColumnIndex5 = G.f_2.l("accountImage", cursor);
                int iColumnIndex6 = G.f_2.l("accountUrl", cursor);
                int iColumnIndex7 = G.f_2.l("syncStatus", cursor);
                int iColumnIndex8 = G.f_2.l("customFields", cursor);
                // Capacity is the cursor's row count, e.g. 12 rows reserves room for 12 Secrets
                // without growing.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(iColumnIndex);
                    // Text columns go through isNull first so an SQL NULL becomes a Java null; id
                    // and syncStatus are read with getInt without that check.
                    String string = cursor.isNull(iColumnIndex2) ? null : cursor.getString(iColumnIndex2);
                    String string2 = cursor.isNull(iColumnIndex3) ? null : cursor.getString(iColumnIndex3);
                    String string3 = cursor.isNull(iColumnIndex4) ? null : cursor.getString(iColumnIndex4);
                    String string4 = cursor.isNull(iColumnIndex5) ? null : cursor.getString(iColumnIndex5);
                    String string5 = cursor.isNull(iColumnIndex6) ? null : cursor.getString(iColumnIndex6);
                    int i2 = cursor.getInt(iColumnIndex7);
                    String string6 = cursor.isNull(iColumnIndex8) ? null : cursor.getString(iColumnIndex8);
                    Converters converters = (Converters) this.dao.converters;
                    // getClass() throws NullPointerException if the converters field is null,
                    // before the static toCustomFields call, which does not read the instance.
                    converters.getClass();
                    // Arguments follow the column order looked up above: id, userName, secret,
                    // accountTitle, accountImage, accountUrl, syncStatus, then the decoded
                    // customFields.
                    arrayList.add(new Secret(i, string, string2, string3, string4, string5, i2, Converters.toCustomFields(string6)));
                }
                return arrayList;
            default:
                // Same lookups and row mapping as kind 0.
                int iColumnIndex9 = G.f_2.l("id", cursor);
                int iColumnIndex10 = G.f_2.l("userName", cursor);
                int iColumnIndex11 = G.f_2.l("secret", cursor);
                int iColumnIndex12 = G.f_2.l("accountTitle", cursor);
                int iColumnIndex13 = G.f_2.l("accountImage", cursor);
                int iColumnIndex14 = G.f_2.l("accountUrl", cursor);
                int iColumnIndex15 = G.f_2.l("syncStatus", cursor);
                int iColumnIndex16 = G.f_2.l("customFields", cursor);
                ArrayList arrayList2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int i3 = cursor.getInt(iColumnIndex9);
                    String string7 = cursor.isNull(iColumnIndex10) ? null : cursor.getString(iColumnIndex10);
                    String string8 = cursor.isNull(iColumnIndex11) ? null : cursor.getString(iColumnIndex11);
                    String string9 = cursor.isNull(iColumnIndex12) ? null : cursor.getString(iColumnIndex12);
                    String string10 = cursor.isNull(iColumnIndex13) ? null : cursor.getString(iColumnIndex13);
                    String string11 = cursor.isNull(iColumnIndex14) ? null : cursor.getString(iColumnIndex14);
                    int i4 = cursor.getInt(iColumnIndex15);
                    String string12 = cursor.isNull(iColumnIndex16) ? null : cursor.getString(iColumnIndex16);
                    Converters converters2 = (Converters) this.dao.converters;
                    converters2.getClass();
                    arrayList2.add(new Secret(i3, string7, string8, string9, string10, string11, i4, Converters.toCustomFields(string12)));
                }
                return arrayList2;
        }
    }
}

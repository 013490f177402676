/*
 * Maps cursor rows either to Note objects or to CategoryWithDocs objects, depending on the kind
 * given to the constructor. The owner is stored as a plain Object and cast in each branch. Kinds 0
 * and 1 cast it to MatrixPointPair, whose converters decode listContent and textContent. Other
 * kinds cast it to AppDao, whose populate is handed a map keyed by category id. Kinds 0 and 1 read
 * the same note columns in the same way. The category branch walks the cursor twice and rewinds
 * between the passes.
 */
package app.binding.addpage;

import android.database.Cursor;

import app.converters.Converters;
import app.model.AeroCategory;
import app.model.CategoryWithDocs;
import app.model.ListContent;
import app.model.Note;

import java.util.ArrayList;

public final class NoteQuery extends m1.d_2 {
    public final int kind;
    /**
     * Its runtime type must match the kind: anything but a MatrixPointPair for 0 or 1, or anything
     * but an AppDao for other kinds, fails with ClassCastException in b.
     */
    public final Object owner;

    public NoteQuery(Object obj, k1.u_2 databaseHandle, k1.q_2 roomDatabase, String[] strArr, int i) {
        super(databaseHandle, roomDatabase, strArr);
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Like the account list query, starts reading from the cursor's current position and returns
     * an empty list for a cursor with no rows.
     */
    @Override
    public final ArrayList b(Cursor cursor) {
        switch (this.kind) {
            case 0:
                // Column positions are fetched once for the whole cursor and reused for each row.
                int iColumnIndex = G.f_2.l("noteId", cursor);
                int iColumnIndex2 = G.f_2.l("title", cursor);
                int iColumnIndex3 = G.f_2.l("listContent", cursor);
                int iColumnIndex4 = G.f_2.l("textContent", cursor);
                int iColumnIndex5 = G.f_2.l("type", cursor);
                int iColumnIndex6 = G.f_2.l("syncStatus", cursor);
                int iColumnIndex7 = G.f_2.l("created", cursor);
                int iColumnIndex8 = G.f_2.l("updated", cursor);
                int iColumnIndex9 = G.f_2.l("filePath", cursor);
                int iColumnIndex10 = G.f_2.l("locked", cursor);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(iColumnIndex);
                    String string = cursor.isNull(iColumnIndex2) ? null : cursor.getString(iColumnIndex2);
                    // listContent and textContent arrive as strings, possibly null, and are
                    // decoded by the static Converters methods. The getClass() calls throw
                    // NullPointerException first if the owner's converters field is null.
                    String string2 = cursor.isNull(iColumnIndex3) ? null : cursor.getString(iColumnIndex3);
                    Converters converters = (Converters) ((MatrixPointPair) this.owner).converters;
                    converters.getClass();
                    ListContent listContent = Converters.toListContent(string2);
                    String string3 = cursor.isNull(iColumnIndex4) ? null : cursor.getString(iColumnIndex4);
                    Converters converters2 = (Converters) ((MatrixPointPair) this.owner).converters;
                    converters2.getClass();
                    // type and syncStatus stay ints, created and updated are longs, and filePath
                    // may be null. locked becomes true for any nonzero value, e.g. 1 or -1 gives
                    // true and 0 gives false.
                    arrayList.add(new Note(i, string, listContent, Converters.toTextContent(string3), cursor.getInt(iColumnIndex5), cursor.getInt(iColumnIndex6), cursor.getLong(iColumnIndex7), cursor.getLong(iColumnIndex8), cursor.isNull(iColumnIndex9) ? null : cursor.getString(iColumnIndex9), cursor.getInt(iColumnIndex10) != 0));
                }
                return arrayList;
            case 1:
                // Same columns and mapping as kind 0.
                int iColumnIndex11 = G.f_2.l("noteId", cursor);
                int iColumnIndex12 = G.f_2.l("title", cursor);
                int iColumnIndex13 = G.f_2.l("listContent", cursor);
                int iColumnIndex14 = G.f_2.l("textContent", cursor);
                int iColumnIndex15 = G.f_2.l("type", cursor);
                int iColumnIndex16 = G.f_2.l("syncStatus", cursor);
                int iColumnIndex17 = G.f_2.l("created", cursor);
                int iColumnIndex18 = G.f_2.l("updated", cursor);
                int iColumnIndex19 = G.f_2.l("filePath", cursor);
                int iColumnIndex20 = G.f_2.l("locked", cursor);
                ArrayList arrayList2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int i2 = cursor.getInt(iColumnIndex11);
                    String string4 = cursor.isNull(iColumnIndex12) ? null : cursor.getString(iColumnIndex12);
                    String string5 = cursor.isNull(iColumnIndex13) ? null : cursor.getString(iColumnIndex13);
                    Converters converters3 = (Converters) ((MatrixPointPair) this.owner).converters;
                    converters3.getClass();
                    ListContent listContent2 = Converters.toListContent(string5);
                    String string6 = cursor.isNull(iColumnIndex14) ? null : cursor.getString(iColumnIndex14);
                    Converters converters4 = (Converters) ((MatrixPointPair) this.owner).converters;
                    converters4.getClass();
                    arrayList2.add(new Note(i2, string4, listContent2, Converters.toTextContent(string6), cursor.getInt(iColumnIndex15), cursor.getInt(iColumnIndex16), cursor.getLong(iColumnIndex17), cursor.getLong(iColumnIndex18), cursor.isNull(iColumnIndex19) ? null : cursor.getString(iColumnIndex19), cursor.getInt(iColumnIndex20) != 0));
                }
                return arrayList2;
            default:
                // Category rows carry catId, title, sub_title, parent, order, active, built_in,
                // base_color and locked instead of note columns.
                int iColumnIndex21 = G.f_2.l("catId", cursor);
                int iColumnIndex22 = G.f_2.l("title", cursor);
                int iColumnIndex23 = G.f_2.l("sub_title", cursor);
                int iColumnIndex24 = G.f_2.l("parent", cursor);
                int iColumnIndex25 = G.f_2.l("order", cursor);
                int iColumnIndex26 = G.f_2.l("active", cursor);
                int iColumnIndex27 = G.f_2.l("built_in", cursor);
                int iColumnIndex28 = G.f_2.l("base_color", cursor);
                int iColumnIndex29 = G.f_2.l("locked", cursor);
                // First pass collects the category ids, the related rows are then filled in.
                U.f_2 longKeyedMap = new U.f_2();
                while (cursor.moveToNext()) {
                    // catId is read as a long for the map key here and below, but as an int for
                    // the AeroCategory.
                    long j = cursor.getLong(iColumnIndex21);
                    // A catId already seen on an earlier row skips the i call, so rows repeating
                    // an id do not replace what was stored for it.
                    if (!longKeyedMap.d(j)) {
                        longKeyedMap.i(j, new ArrayList());
                    }
                }
                // The first loop leaves the cursor after its last row; moving back to -1 lets the
                // second loop start at the first row again, and without it the second loop would
                // add nothing.
                cursor.moveToPosition(-1);
                ((AppDao) this.owner).populate(longKeyedMap);
                ArrayList arrayList3 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // active, built_in and locked are true for any nonzero stored value.
                    AeroCategory aeroCategory = new AeroCategory(cursor.getInt(iColumnIndex21), cursor.isNull(iColumnIndex22) ? null : cursor.getString(iColumnIndex22), cursor.isNull(iColumnIndex23) ? null : cursor.getString(iColumnIndex23), cursor.getInt(iColumnIndex24), cursor.getInt(iColumnIndex25), cursor.getInt(iColumnIndex26) != 0, cursor.getInt(iColumnIndex27) != 0, cursor.getInt(iColumnIndex28), cursor.getInt(iColumnIndex29) != 0);
                    // f is given the row's catId and null, and its result is cast to ArrayList, so
                    // a stored value of another type fails the cast here.
                    arrayList3.add(new CategoryWithDocs(aeroCategory, (ArrayList) longKeyedMap.f(cursor.getLong(iColumnIndex21), null)));
                }
                return arrayList3;
        }
    }
}

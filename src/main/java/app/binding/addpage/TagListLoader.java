/*
 * Reads tags for the TagRepository in three kinds. Kind 0 loads every tag with its linked
 * documents, calling the repository's loadDocumentsByTag between two passes over the tag cursor.
 * Kind 1 reads a single integer from the first column. Kind 2, and any other value, builds a plain
 * list of AeroTag. Kinds 0 and 2 keep the k1.u_2 handle until finalize, while kind 1 releases it
 * at the end of call.
 */
package app.binding.addpage;

import android.database.Cursor;

import app.model.AeroTag;
import app.model.TagWithDocuments;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TagListLoader implements Callable {
    public final int kind;
    public final k1.u_2 query;
    public final TagRepository owner;

    public TagListLoader(TagRepository tagRepository, k1.u_2 databaseHandle, int i) {
        this.kind = i;
        this.owner = tagRepository;
        this.query = databaseHandle;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                k1.q_2 roomDatabase = (k1.q_2) this.owner.database;
                // Both the tag query and the document query inside loadDocumentsByTag run between
                // c() and j(), and o() is reached only when both passes finish.
                roomDatabase.c();
                try {
                    k1.u_2 databaseHandle = this.query;
                    Cursor query = G7.d_2.I(roomDatabase, databaseHandle, true);
                    try {
                        int columnIndex = G.f_2.l("tagId", query);
                        int columnIndex2 = G.f_2.l("title", query);
                        int columnIndex3 = G.f_2.l("base_color", query);
                        int columnIndex4 = G.f_2.l("position", query);
                        U.f_2 longKeyedMap = new U.f_2();
                        // The first pass reads only the tagId column and fills longKeyedMap with
                        // fresh lists keyed by id; the documents are added to those lists later by
                        // loadDocumentsByTag.
                        while (query.moveToNext()) {
                            long j = query.getLong(columnIndex);
                            if (!longKeyedMap.d(j)) {
                                longKeyedMap.i(j, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row; without this the cursor would still be
                        // past the last row, and the second loop would add nothing.
                        query.moveToPosition(-1);
                        // Adds AeroDocument rows joined through DocTagCrossRef to the lists in
                        // longKeyedMap, one entry per link, so a document tied to two tags lands
                        // in both lists.
                        this.owner.loadDocumentsByTag(longKeyedMap);
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            AeroTag tag = new AeroTag(query.getInt(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.getInt(columnIndex3), query.getInt(columnIndex4));
                            // The list is looked up again by the same tagId, so each
                            // TagWithDocuments gets the list that loadDocumentsByTag filled for
                            // that id.
                            ArrayList arrayList2 = (ArrayList) longKeyedMap.f(query.getLong(columnIndex), null);
                            arrayList.add(new TagWithDocuments(tag, arrayList2));
                        }
                        roomDatabase.o();
                        return arrayList;
                    } finally {
                        query.close();
                    }
                } finally {
                    roomDatabase.j();
                }
            }
            case 1: {
                k1.q_2 roomDatabase2 = (k1.q_2) this.owner.database;
                k1.u_2 databaseHandle2 = this.query;
                Cursor query2 = G7.d_2.I(roomDatabase2, databaseHandle2, false);
                try {
                    Integer num = null;
                    // Returns null when there is no row or column 0 is SQL NULL, and otherwise
                    // boxes the int; countTags uses this kind with a COUNT(*) query.
                    if (query2.moveToFirst() && !query2.isNull(0)) {
                        num = Integer.valueOf(query2.getInt(0));
                    }
                    return num;
                } finally {
                    query2.close();
                    // Released here because finalize does nothing for kind 1.
                    databaseHandle2.release();
                }
            }
            default: {
                Cursor query = G7.d_2.I((k1.q_2) this.owner.database, this.query, false);
                try {
                    int columnIndex5 = G.f_2.l("tagId", query);
                    int columnIndex6 = G.f_2.l("title", query);
                    int columnIndex7 = G.f_2.l("base_color", query);
                    int columnIndex8 = G.f_2.l("position", query);
                    // The list is sized by getCount, so it needs no growth while every row becomes
                    // one AeroTag.
                    ArrayList arrayList3 = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList3.add(new AeroTag(query.getInt(columnIndex5), query.isNull(columnIndex6) ? null : query.getString(columnIndex6), query.getInt(columnIndex7), query.getInt(columnIndex8)));
                    }
                    return arrayList3;
                } finally {
                    query.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

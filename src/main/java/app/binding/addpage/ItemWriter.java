/*
 * Writes one DocTagCrossRef through the FragmentHost. Kind 0 hands it to insert on the WriteDao
 * held in insertionAdapter, and any other kind hands it to update on the UpdateDao held in
 * deletionAdapter. Both paths sit between c() and j() on the host's database.
 */
package app.binding.addpage;

import app.model.DocTagCrossRef;

import java.util.concurrent.Callable;

public final class ItemWriter implements Callable {
    public final int kind;
    public final FragmentHost owner;
    public final DocTagCrossRef docTag;

    public ItemWriter(FragmentHost editCategoryBinding, DocTagCrossRef docTagCrossRef, int i) {
        this.kind = i;
        this.owner = editCategoryBinding;
        this.docTag = docTagCrossRef;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                k1.q_2 roomDatabase = (k1.q_2) this.owner.database;
                // As in the other writers, o() is called only after a normal return from the
                // write, and j() always runs.
                roomDatabase.c();
                try {
                    ((WriteDao) this.owner.insertionAdapter).insert(this.docTag);
                    roomDatabase.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase.j();
                }
            default:
                k1.q_2 roomDatabase2 = (k1.q_2) this.owner.database;
                roomDatabase2.c();
                try {
                    ((UpdateDao) this.owner.deletionAdapter).update(this.docTag);
                    roomDatabase2.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase2.j();
                }
        }
    }
}

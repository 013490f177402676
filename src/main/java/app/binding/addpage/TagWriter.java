/*
 * Writes one AeroTag through the repository's DAOs inside a c(), o(), j() bracket on its database.
 * Kind 0 inserts via the WriteDao in tagWriter, kind 1 calls update on the UpdateDao in docTagDao,
 * and any other kind calls update on the one in tagDao. The two update paths differ only in which
 * DAO the AppDatabase constructor placed in each field.
 */
package app.binding.addpage;

import app.model.AeroTag;

import java.util.concurrent.Callable;

public final class TagWriter implements Callable {
    public final int kind;
    public final TagRepository owner;
    public final AeroTag tag;

    public TagWriter(TagRepository tagRepository, AeroTag tag, int i) {
        this.kind = i;
        this.owner = tagRepository;
        this.tag = tag;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                k1.q_2 roomDatabase = (k1.q_2) this.owner.database;
                // o() follows only a normal return from the write, and j() in finally runs even
                // when the write throws.
                roomDatabase.c();
                try {
                    ((WriteDao) this.owner.tagWriter).insert(this.tag);
                    roomDatabase.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase.j();
                }
            case 1:
                k1.q_2 roomDatabase2 = (k1.q_2) this.owner.database;
                roomDatabase2.c();
                try {
                    ((UpdateDao) this.owner.docTagDao).update(this.tag);
                    roomDatabase2.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase2.j();
                }
            default:
                k1.q_2 roomDatabase3 = (k1.q_2) this.owner.database;
                roomDatabase3.c();
                try {
                    ((UpdateDao) this.owner.tagDao).update(this.tag);
                    roomDatabase3.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase3.j();
                }
        }
    }
}

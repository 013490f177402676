/*
 * Writes a whole list of tags in one bracketed database step. Kind 0 passes the list to insertAll
 * on the repository's tagWriter, and any other kind passes it to updateAll on its tagDao. o() runs
 * only if the bulk call returns normally, and j() always runs.
 */
package app.binding.addpage;

import java.util.List;
import java.util.concurrent.Callable;

public final class TagListWriter implements Callable {
    public final int kind;
    public final TagRepository owner;
    public final List tags;

    public TagListWriter(TagRepository tagRepository, List list, int i) {
        this.kind = i;
        this.owner = tagRepository;
        this.tags = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                k1.q_2 roomDatabase = (k1.q_2) this.owner.database;
                roomDatabase.c();
                try {
                    ((WriteDao) this.owner.tagWriter).insertAll(this.tags);
                    roomDatabase.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase.j();
                }
            default:
                k1.q_2 roomDatabase2 = (k1.q_2) this.owner.database;
                roomDatabase2.c();
                try {
                    ((UpdateDao) this.owner.tagDao).updateAll(this.tags);
                    roomDatabase2.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase2.j();
                }
        }
    }
}

/*
 * Writes one AeroTask through the ComponentHolder. Kind 0 passes it to the WriteDao in secondary,
 * and any other kind passes it to the UpdateDao in tertiary. primary is the database whose c(),
 * o() and j() calls surround the write.
 */
package app.binding.addpage;

import app.model.AeroTask;

import java.util.concurrent.Callable;

public final class DocTagWriter implements Callable {
    public final int kind;
    public final ComponentHolder owner;
    public final AeroTask task;

    public DocTagWriter(ComponentHolder componentHolder, AeroTask task2, int i) {
        this.kind = i;
        this.owner = componentHolder;
        this.task = task2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                k1.q_2 roomDatabase = (k1.q_2) this.owner.primary;
                // o() follows the write only when it does not throw, while j() in finally always
                // runs.
                roomDatabase.c();
                try {
                    ((WriteDao) this.owner.secondary).insert(this.task);
                    roomDatabase.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase.j();
                }
            default:
                k1.q_2 roomDatabase2 = (k1.q_2) this.owner.primary;
                roomDatabase2.c();
                try {
                    ((UpdateDao) this.owner.tertiary).update(this.task);
                    roomDatabase2.o();
                    return P5.j_2.a;
                } finally {
                    roomDatabase2.j();
                }
        }
    }
}

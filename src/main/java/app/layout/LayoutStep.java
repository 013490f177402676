/*
 * Abstract step carrying an index and a size fixed at construction; each subclass defines how
 * apply acts on a TagInsertionAdapter.
 */
package app.layout;

import tags.TagInsertionAdapter;

public abstract class LayoutStep {
    public final int index;
    public final int size;

    public LayoutStep(int index, int size) {
        this.index = index;
        this.size = size;
    }

    public abstract void apply(TagInsertionAdapter tagInsertionAdapter);
}

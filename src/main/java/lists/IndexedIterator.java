package lists;

import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a container by index. Kind 2: a ViewGroup's child views, first to last (the view tree
 * walk of ViewTreeIterator). Read-only.
 */
public final class IndexedIterator implements Iterator<Object> {
    private final ViewGroup group;
    private final int kind;
    private int index;

    public IndexedIterator(ViewGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return group.getChildAt(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

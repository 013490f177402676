/*
 * Iterator with two modes, neither of which supports remove(). Mode 0 walks a LazySequence's
 * source and returns each element passed through its transform. Mode 1 walks a view tree
 * depth-first in pre-order, using buffer as a stack of suspended parent iterators.
 */
package app.collections;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import lists.IndexedIterator;
import lists.ListUtils;
import utils.ListsKt;

import markers.ReadOnlyMarker;

public final class ViewTreeIterator implements Iterator, ReadOnlyMarker {
    public final int mode;
    public final Object buffer;
    public Iterator current;

    public ViewTreeIterator(LazySequence sequence) {
        this.mode = 0;
        this.buffer = sequence;
        this.current = ((ItemSequence) sequence.source).iterator();
    }

    public ViewTreeIterator(IndexedIterator rootMatch) {
        this.mode = 1;
        this.buffer = new ArrayList();
        this.current = rootMatch;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((LazySequence) this.buffer).transform.invoke(this.current.next());
            default:
                Object next = this.current.next();
                View view = (View) next;
                ViewGroup viewGroup2 = null;
                if (view instanceof ViewGroup) {
                    viewGroup2 = (ViewGroup) view;
                }
                // A ViewGroup gets an IndexedIterator built from it; any other view gets none and
                // is treated as a leaf.
                Iterator children = viewGroup2 != null ? new IndexedIterator(viewGroup2, 2) : null;
                ArrayList arrayList = (ArrayList) this.buffer;
                if (children == null || !children.hasNext()) {
                    // Climbs back up, restoring parent iterators from the stack until one still
                    // has elements or the stack runs out. Example: a group G yields leaves V1 and
                    // V2. The calls return G, then V1, then V2, after which the iterator that
                    // produced G is restored.
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) ListsKt.last(arrayList);
                        if (arrayList.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        arrayList.remove(ListUtils.lastIndex(arrayList));
                    }
                } else {
                    // The current iterator is saved before descending, so a view's later siblings
                    // come only after everything beneath it.
                    arrayList.add(this.current);
                    this.current = children;
                }
                return next;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}

/*
 * Steps through the given array itself, not a copy, with one position that only next advances;
 * e.g. a two-item array gives items[0], then items[1], then throws.
 */
package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over an array in order; removal is not supported. */
public class DocumentLoadCallback<T> implements Iterator<T> {
    private final T[] items;
    private int position;

    public DocumentLoadCallback(T[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public T next() {
        // At the end, next throws NoSuchElementException instead of reading past the array.
        if (position == items.length) {
            throw new NoSuchElementException("Out of elements: " + position);
        }
        return items[position++];
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Cannot remove element from an Array.");
    }
}

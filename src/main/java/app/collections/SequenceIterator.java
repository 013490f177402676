package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

/**
 * Iterator of a mode 0 LazySequence, a generated sequence like Kotlin's generateSequence: each
 * element is the transform applied to the one before (null before the first), passed through the
 * sequence's source function. The sequence ends at the first null.
 */
public final class SequenceIterator implements Iterator {
    public final LazySequence sequence;
    public Object nextItem;
    // -2 before the first element, -1 when the next is not yet computed, 0 when done, 1 when ready.
    public int nextState = -2;

    public SequenceIterator(LazySequence sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        Object previous = this.nextState == -2 ? null : this.nextItem;
        Object generated = this.sequence.transform.invoke(previous);
        this.nextItem = generated == null ? null : ((Function1) this.sequence.source).invoke(generated);
        this.nextState = this.nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState < 0) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState < 0) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        this.nextState = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

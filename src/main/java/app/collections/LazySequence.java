/*
 * Pairs a source with a transform and hands out a new iterator on each iterator() call. Mode 1
 * keeps the given source and uses ViewTreeIterator, which casts the source to ItemSequence and
 * applies the transform to each element only when next() is called. Mode 0 uses the Identity
 * instance as its source and SequenceIterator instead.
 */
package app.collections;

import app.dispatch2.LambdaDispatcher;

import defaults.Identity;

import functions.Callback1;

import java.util.Iterator;

import sources.SourceSequence;

public final class LazySequence implements ItemSequence {
    public final int mode;
    public final Object source;
    public final Callback1 transform;

    public LazySequence(SourceSequence s, LambdaDispatcher mapper) {
        this.mode = 1;
        this.source = s;
        this.transform = mapper;
    }

    public LazySequence(LambdaDispatcher mapper) {
        this.mode = 0;
        Identity identity = Identity.INSTANCE;
        this.source = identity;
        this.transform = mapper;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new SequenceIterator(this);
            default:
                return new ViewTreeIterator(this);
        }
    }
}

/*
 * Keeps a worker, an Iterator and the current Note between suspensions of
 * RestoreNotesWorker.restoreNotes. invokeSuspend re-enters that method with this object after
 * storing the resumed value in result.
 */
package ixdavan.cloud.continuations;

import java.util.Iterator;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import app.model.Note;
import tech.cybevel.ixdavan.cloud.RestoreNotesWorker;

public final class RestoreNotesLoopContinuation extends ContinuationBase {
    public RestoreNotesWorker L$0;
    public Iterator L$1;
    public Note L$2;
    public Object result;
    public int label;
    public final RestoreNotesWorker this$0;

    public RestoreNotesLoopContinuation(RestoreNotesWorker worker, Continuation2 completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreNotes(this);
    }
}

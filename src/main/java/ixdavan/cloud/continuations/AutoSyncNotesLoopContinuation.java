/*
 * Keeps the state AutoSyncNotesWorker.syncNotes holds between resumptions: a worker, a String, an
 * Iterator and the current Note. Progress through the iterated items therefore lives on this
 * object.
 */
package ixdavan.cloud.continuations;

import java.util.Iterator;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import app.model.Note;
import tech.cybevel.ixdavan.cloud.AutoSyncNotesWorker;

public final class AutoSyncNotesLoopContinuation extends ContinuationBase {
    public AutoSyncNotesWorker L$0;
    public String L$1;
    public Iterator L$2;
    public Note L$3;
    public Object result;
    public int label;
    public final AutoSyncNotesWorker this$0;

    public AutoSyncNotesLoopContinuation(AutoSyncNotesWorker autoSyncNotesWorker, Continuation2 completion) {
        super(completion);
        this.this$0 = autoSyncNotesWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null arguments carry nothing, so earlier values return to syncNotes only through the
        // fields above.
        return this.this$0.syncNotes(null, null, this);
    }
}

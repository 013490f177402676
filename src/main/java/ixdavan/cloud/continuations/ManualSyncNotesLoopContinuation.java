/*
 * Keeps a worker, an Iterator and the current Note across suspensions of
 * ManualSyncNotesWorker.uploadNotes. Each resumption stores the incoming value in result, sets the
 * sign bit of label and re-enters uploadNotes with this object.
 */
package ixdavan.cloud.continuations;

import java.util.Iterator;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import app.model.Note;
import tech.cybevel.ixdavan.cloud.ManualSyncNotesWorker;

public final class ManualSyncNotesLoopContinuation extends ContinuationBase {
    public ManualSyncNotesWorker L$0;
    public Iterator L$1;
    public Note L$2;
    public Object result;
    public int label;
    public final ManualSyncNotesWorker this$0;

    public ManualSyncNotesLoopContinuation(ManualSyncNotesWorker worker, Continuation2 completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadNotes(this);
    }
}

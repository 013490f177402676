/*
 * Carries the resume state of AutoSyncNotesWorker.doWork. The base class keeps the completion, and
 * invokeSuspend stores the resumed value in result and calls doWork again with this object.
 */
package ixdavan.cloud.continuations;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import tech.cybevel.ixdavan.cloud.AutoSyncNotesWorker;

public final class AutoSyncNotesContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AutoSyncNotesWorker this$0;

    public AutoSyncNotesContinuation(AutoSyncNotesWorker autoSyncNotesWorker, Continuation2 completion) {
        super(completion);
        this.this$0 = autoSyncNotesWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}

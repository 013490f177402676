/*
 * Resume state for UploadWorker.doWork: a worker, an Exception slot, the resumed value and a
 * label. invokeSuspend stores the value, sets label's sign bit and calls doWork with this object.
 */
package ixdavan.cloud.continuations;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import tech.cybevel.ixdavan.cloud.UploadWorker;

public final class UploadContinuation extends ContinuationBase {
    public UploadWorker L$0;
    public Exception L$1;
    public Object result;
    public int label;
    public final UploadWorker this$0;

    public UploadContinuation(UploadWorker worker, Continuation2 completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}

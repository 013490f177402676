/*
 * Resume state for DownloadWorker.doWork: one worker slot, the last resumed value and a label.
 * Each resumption stores the value and calls doWork again with this object.
 */
package ixdavan.cloud.continuations;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import tech.cybevel.ixdavan.cloud.DownloadWorker;

public final class DownloadContinuation extends ContinuationBase {
    public DownloadWorker L$0;
    public Object result;
    public int label;
    public final DownloadWorker this$0;

    public DownloadContinuation(DownloadWorker worker, Continuation2 completion) {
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

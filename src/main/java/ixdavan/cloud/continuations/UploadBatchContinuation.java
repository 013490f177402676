/*
 * Holds what UploadWorker.fetchDocument keeps between resumptions: a worker, two DocumentHandle
 * slots, a DocumentEntry, four untyped slots and an int, plus the resumed value and label.
 */
package ixdavan.cloud.continuations;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import app.store.DocumentEntry;
import app.store.DocumentHandle;
import tech.cybevel.ixdavan.cloud.UploadWorker;

public final class UploadBatchContinuation extends ContinuationBase {
    public UploadWorker L$0;
    public Object L$1;
    public DocumentHandle L$2;
    public DocumentHandle L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public DocumentEntry L$7;
    public Object result;
    public int I$0;
    public int label;
    public final UploadWorker this$0;

    public UploadBatchContinuation(UploadWorker worker, Continuation2 completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The int argument is 0 on re-entry, so any earlier int value comes back only through this
        // object's fields.
        return this.this$0.fetchDocument(0, this);
    }
}

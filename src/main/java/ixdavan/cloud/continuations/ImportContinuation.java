/*
 * Resume state for ImportWorker.doWork, with a worker, two Strings and two ints saved across
 * suspensions. invokeSuspend records the resumed value, sets the sign bit of label and calls
 * doWork with this object.
 */
package ixdavan.cloud.continuations;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import tech.cybevel.ixdavan.cloud.ImportWorker;

public final class ImportContinuation extends ContinuationBase {
    public ImportWorker L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int I$0;
    public int I$1;
    public int label;
    public final ImportWorker this$0;

    public ImportContinuation(ImportWorker worker, Continuation2 completion) {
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

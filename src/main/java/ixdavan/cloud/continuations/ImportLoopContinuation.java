/*
 * Keeps what ImportWorker.restoreDocument holds between resumptions: a worker, a String, three
 * untyped slots, a List with an Iterator, the current AeroTag, an int and two labels.
 */
package ixdavan.cloud.continuations;

import java.util.Iterator;
import java.util.List;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import app.model.AeroTag;
import tech.cybevel.ixdavan.cloud.ImportWorker;

public final class ImportLoopContinuation extends ContinuationBase {
    public ImportWorker L$0;
    public String L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public List L$5;
    public Iterator L$6;
    public AeroTag L$7;
    public Object result;
    public int I$0;
    public int label;
    public int label$s0;
    public final ImportWorker this$0;

    public ImportLoopContinuation(ImportWorker worker, Continuation2 completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The four ordinary arguments are 0, null, null and 0, so earlier values return to
        // restoreDocument only through this object's fields.
        return this.this$0.restoreDocument(0, null, null, 0, this);
    }
}

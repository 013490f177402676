/*
 * Holds the state DownloadWorker.restoreDocuments keeps between resumptions: a worker, an
 * Iterator, six untyped slots, an AeroTag and two int labels, label and label$s0.
 */
package ixdavan.cloud.continuations;

import java.util.Iterator;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import app.model.AeroTag;
import tech.cybevel.ixdavan.cloud.DownloadWorker;

public final class DownloadLoopContinuation extends ContinuationBase {
    public DownloadWorker L$0;
    public Iterator L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public AeroTag L$8;
    public Object result;
    public int label;
    public int label$s0;
    public final DownloadWorker this$0;

    public DownloadLoopContinuation(DownloadWorker worker, Continuation2 completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so anything restoreDocuments needs from earlier comes back
        // only through the fields above.
        return this.this$0.restoreDocuments(null, this);
    }
}

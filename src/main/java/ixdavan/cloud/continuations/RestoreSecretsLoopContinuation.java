/*
 * Keeps a worker, an Iterator and the current Secret across suspensions of
 * RestoreSecretsWorker.restoreSecrets, which invokeSuspend re-enters with this object.
 */
package ixdavan.cloud.continuations;

import java.util.Iterator;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import app.model.Secret;
import tech.cybevel.ixdavan.cloud.RestoreSecretsWorker;

public final class RestoreSecretsLoopContinuation extends ContinuationBase {
    public RestoreSecretsWorker L$0;
    public Iterator L$1;
    public Secret L$2;
    public Object result;
    public int label;
    public final RestoreSecretsWorker this$0;

    public RestoreSecretsLoopContinuation(RestoreSecretsWorker worker, Continuation2 completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the low bits, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreSecrets(this);
    }
}

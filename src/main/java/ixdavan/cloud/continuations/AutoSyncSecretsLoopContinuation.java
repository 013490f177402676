/*
 * Keeps a worker, an Iterator and the current Secret across suspensions of
 * AutoSyncSecretsWorker.uploadSecrets, so the position reached in the iteration is held here
 * between calls.
 */
package ixdavan.cloud.continuations;

import java.util.Iterator;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import app.model.Secret;
import tech.cybevel.ixdavan.cloud.AutoSyncSecretsWorker;

public final class AutoSyncSecretsLoopContinuation extends ContinuationBase {
    public AutoSyncSecretsWorker L$0;
    public Iterator L$1;
    public Secret L$2;
    public Object result;
    public int label;
    public final AutoSyncSecretsWorker this$0;

    public AutoSyncSecretsLoopContinuation(AutoSyncSecretsWorker autoSyncSecretsWorker, Continuation2 completion) {
        super(completion);
        this.this$0 = autoSyncSecretsWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE only adds the sign bit and the low bits survive, so label 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadSecrets(this);
    }
}

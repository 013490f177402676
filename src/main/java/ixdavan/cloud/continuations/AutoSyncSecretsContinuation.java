/*
 * Holds two AutoSyncSecretsWorker slots, the resumed value and a label for
 * AutoSyncSecretsWorker.doWork. invokeSuspend records the value, sets the sign bit of label and
 * re-enters doWork with this object.
 */
package ixdavan.cloud.continuations;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import tech.cybevel.ixdavan.cloud.AutoSyncSecretsWorker;

public final class AutoSyncSecretsContinuation extends ContinuationBase {
    public AutoSyncSecretsWorker L$0;
    public AutoSyncSecretsWorker L$1;
    public Object result;
    public int label;
    public final AutoSyncSecretsWorker this$0;

    public AutoSyncSecretsContinuation(AutoSyncSecretsWorker autoSyncSecretsWorker, Continuation2 completion) {
        super(completion);
        this.this$0 = autoSyncSecretsWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}

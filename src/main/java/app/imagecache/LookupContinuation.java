/*
 * Continuation holding a key, the resumed result and the state label for
 * StorageUtils.createTimestampedFilePath. On resumption it stores the result, sets the sign bit of
 * label and calls that method again with null arguments and itself.
 */
package app.imagecache;

import app.util.StorageUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;

        return StorageUtils.createTimestampedFilePath(null, null, null, this);
    }

    public LookupContinuation(Continuation continuation) {
        super(continuation);
    }
}

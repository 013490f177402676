/*
 * Continuation that carries the suspended state of StorageUtils.writeToCache: L$0 and L$1 hold a
 * file and a name, result the resumed value and label the state.
 */
package app.imagecache;

import app.util.StorageUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class SuspendContinuation extends ContinuationImpl {
    public File L$0;
    public String L$1;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this object before writeToCache is re-entered with null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return StorageUtils.writeToCache(null, null, null, this);
    }
}

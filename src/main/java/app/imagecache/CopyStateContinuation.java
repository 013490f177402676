/*
 * Continuation holding the locals that StorageUtils.copyRecursive keeps across suspensions. On
 * resumption it stores the result, sets the sign bit of label and calls copyRecursive again,
 * passing null for its other arguments and itself.
 */
package app.imagecache;

import android.content.Context;

import java.io.File;

import app.util.StorageUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CopyStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public File sourceFile;
    public File targetFile;
    public String[] names;
    public int count;
    public int index;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the continuation as resumed
        label |= Integer.MIN_VALUE;

        return StorageUtils.copyRecursive(null, null, null, this);
    }

    public CopyStateContinuation(Continuation continuation) {
        super(continuation);
    }
}

/*
 * Keeps a worker, a File, an untyped slot and a Firebase StorageReference across suspensions of
 * UploadWorker.uploadFile.
 */
package ixdavan.cloud.continuations;

import com.google.firebase.storage.StorageReference;

import java.io.File;

import app.coroutine.Continuation2;
import app.coroutine.impl.ContinuationBase;
import tech.cybevel.ixdavan.cloud.UploadWorker;

public final class UploadFileContinuation extends ContinuationBase {
    public UploadWorker L$0;
    public File L$1;
    public Object L$2;
    public StorageReference L$3;
    public Object result;
    public int label;
    public final UploadWorker this$0;

    public UploadFileContinuation(UploadWorker worker, Continuation2 completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so earlier values reach uploadFile only through the fields
        // above.
        return this.this$0.uploadFile(null, this);
    }
}

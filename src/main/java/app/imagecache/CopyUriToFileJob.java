/*
 * Coroutine body that copies the contents behind a content URI into a given file and returns a
 * Boolean. It creates the file if needed, opens the URI through the context's content resolver and
 * streams it into the file with StorageUtils.copyStream. Any Exception along the way gives false.
 */
package app.imagecache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util.StorageUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CopyUriToFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final Context context;
    public final Uri uri;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The constructor takes the completion first and the file last, unlike the field order,
        // and create follows the constructor's order.
        return new CopyUriToFileJob(completion, this.context, this.uri, this.file);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The Boolean from invokeSuspend goes straight back to the caller.
        return ((CopyUriToFileJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File file = this.file;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.f_2.N(result);

        try {
            if (!file.exists()) {
                // This call is inside the try, so a failure creating the file is reported like
                // any copy failure.
                file.createNewFile();
            }

            // openInputStream throws FileNotFoundException when the provider cannot open the URI,
            // and the catch below turns that into false.
            InputStream inputStream = context.getContentResolver().openInputStream(this.uri);
            if (inputStream != null) {
                // FileOutputStream truncates any earlier contents of the file before the copy
                // starts.
                OutputStream outputStream = new FileOutputStream(file);
                StorageUtils.copyStream(inputStream, outputStream);
            }
        } catch (Exception ignored) {
            // copy failures are reported as false
            return false;
        }

        // Returns true when no exception occurred, so the result cannot signal a skipped copy.
        return true;
    }

    public CopyUriToFileJob(Continuation completion, Context context, Uri uri, File file) {
        super(2, completion);
        this.file = file;
        this.context = context;
        this.uri = uri;
    }
}

/*
 * Coroutine body that copies a scanned capture into Captures under the app's external files
 * directory and returns the relative name it was stored under. It reads the capture's URI string
 * through the content resolver. The target file is created before reading, so the name comes back
 * even when the capture has no URI or the resolver gives no stream. Any exception, checked or not,
 * reaches the caller unchanged.
 */
package app.imagecache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.collection.CollectionUtils;
import app.model.ScannedMedia;
import app.parcel.FileUtils;
import app.util.StorageUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CopyCaptureToCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScannedMedia capture;
    public final Context context;

    public CopyCaptureToCacheJob(ScannedMedia capture, Context context, Continuation completion) {
        super(2, completion);
        this.capture = capture;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CopyCaptureToCacheJob(this.capture, this.context, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((CopyCaptureToCacheJob) this.create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            G.f_2.N(result);

            ScannedMedia capture = this.capture;
            // Only this relative name is returned, not the absolute path built from it on the next
            // line, so a reader of the result must resolve it against the same external files
            // directory.
            String outputFileName = CollectionUtils.concat("/Captures/", capture.getName());
            File tempFile = new File(FileUtils.joinPath(this.context.getExternalFilesDir(null), outputFileName));

            // The Captures folder may not exist yet (no page scanned before)
            tempFile.getParentFile().mkdirs();
            // An existing file with the same name is reused, and FileOutputStream truncates it
            // when a stream opens, so repeated copies of one capture share a single file.
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }

            String captureUri = capture.getUri();
            // A null URI or a null stream skips the copy silently: the file stays as it was
            // created, and its name is still returned.
            if (captureUri != null) {
                InputStream inputStream = this.context.getContentResolver().openInputStream(Uri.parse(captureUri));
                if (inputStream != null) {
                    OutputStream outputStream = new FileOutputStream(tempFile);
                    StorageUtils.copyStream(inputStream, outputStream);
                }
            }

            return outputFileName;
        } catch (Throwable throwable) {
            // Unlike CopyImageToCacheJob, a FileNotFoundException from openInputStream is rethrown
            // here too rather than turned into null.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

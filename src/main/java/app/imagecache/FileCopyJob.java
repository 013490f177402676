/*
 * Coroutine body that copies one local file to another with StorageUtils.copyStream. It first
 * creates the destination's parent folders and the destination itself, then opens both streams and
 * copies. The result is Unit on success. A failed open or copy is logged at debug level, and an
 * Integer comes back instead, so a caller can tell success by checking for Unit.
 */
package app.imagecache;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.util.StorageUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileCopyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File destination;
    public final File source;

    /**
     * Destination comes first in the constructor and source second.
     */
    public FileCopyJob(File destination, File source, Continuation completion) {
        super(2, completion);
        this.destination = destination;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FileCopyJob(this.destination, this.source, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((FileCopyJob) this.create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            G.f_2.N(result);
            File destination = this.destination;
            // The destination's folder (e.g. Captures) may not exist yet
            destination.getParentFile().mkdirs();
            // An existing destination is reused, and FileOutputStream truncates it before the
            // copy.
            if (!destination.exists()) {
                destination.createNewFile();
            }

            Object outcome;
            try {
                FileInputStream input = new FileInputStream(this.source);
                FileOutputStream output;
                try {
                    output = new FileOutputStream(destination);
                } catch (Exception openError) {
                    // When the output cannot be opened, the input that is already open is closed
                    // before the error is rethrown into the catch below.
                    input.close();
                    throw openError;
                }
                StorageUtils.copyStream(input, output);
                outcome = Unit.INSTANCE;
            } catch (Exception error) {
                String message = error.getMessage();
                // Log.d returns an int, which is boxed here, so a failed copy yields an Integer
                // rather than Unit.
                outcome = new Integer(Log.d("Corvin", "Failed " + message));
            }

            return outcome;
        } catch (Throwable throwable) {
            // Failures before the copy, such as creating the folders or the file, are not logged
            // but rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
